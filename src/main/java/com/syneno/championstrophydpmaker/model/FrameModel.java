/*
 * Holds drawable and frame ids for one list entry; each constructor fills a different subset of
 * fields and leaves the rest at 0.
 */
package com.syneno.championstrophydpmaker.model;

public class FrameModel {

    private int FrmId;
    private int thumbId;
    private int effect_thumb;
    private int effectId;

    public int getEffect_thumb() {
        return effect_thumb;
    }

    public void setEffect_thumb(int effect_thumb) {
        this.effect_thumb = effect_thumb;
    }

    private int Img1;
    private int Img2;

    public FrameModel(int thumbId, int FrmId) {
        this.thumbId = thumbId;
        this.FrmId = FrmId;
    }

    /**
     * Sets only effect_thumb, the value ThemeAdapter decodes; thumbId and FrmId stay 0.
     */
    public FrameModel(int theme_thumb) {
        this.effect_thumb = theme_thumb;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getFrmId() {
        return FrmId;
    }

}
