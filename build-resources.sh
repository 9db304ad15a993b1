#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths and makes R (the
# app's and each library's) and target/resources.ap_ (resources and assets) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD/target
rm -rf "$root/aar-x" "$root/generated-sources/r"
mkdir -p "$root/aar-x" "$root/classes" "$root/test-classes" "$root/generated-sources/r"
res=()
pkgs=()
unpack() { # $1: folder of AARs, $2: classes folder, $3: "res" to link the AARs' resources
    for aar in "$root/$1"/*.aar; do
        [ -e "$aar" ] || continue
        d="$root/aar-x/$(basename "$aar" .aar)"
        mkdir -p "$d"
        (cd "$d" && jar xf "$aar")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then (cd "$root/$2" && jar xf "$j"); fi
        done
        if [ "$3" = res ]; then
            if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
            if [ -s "$d/R.txt" ]; then
                pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
            fi
        fi
    done
}
unpack aars classes res
unpack test-aars test-classes none
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J "$root/generated-sources/r" --extra-packages "$extra" \
    -F "$root/resources.ap_"
