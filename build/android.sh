#!/usr/bin/env bash
# The Android build steps Maven has no handler for: puts each AAR's classes on the class path and compiles
# the app's and every library's resources in one aapt run, making R sources and the resource package that
# Robolectric loads (named in com/android/tools/test_config.properties). Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD; t=$top/target; x=$t/aar
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets" "$x"
main=$(tr ":" "\n" < "$t/aar-main.txt"; echo; ls "$t"/aar-extra/*.aar)
tests=$(tr ':' '\n' < "$t/aar-test.txt" | grep -vxF "$main" || true)

# unpack AAR-FILE CLASSES-DIR: unzips the AAR once, then its classes.jar and libs/*.jar into CLASSES-DIR
unpack() {
    local d=$x/$(basename "$1" .aar)
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$1" -d "$d"; }
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
}
res=(); packages=()
for a in $main; do
    [ -f "$t/classes/.aar-unpacked" ] || unpack "$a" "$t/classes"
    d=$x/$(basename "$a" .aar)
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
touch "$t/classes/.aar-unpacked"
for a in $tests; do unpack "$a" "$t/test-classes"; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$t/assets" \
    -I /usr/share/android-framework-res/framework-res.apk --custom-package dz.teacher.droodz \
    --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=dz.teacher.droodz
PROPS
