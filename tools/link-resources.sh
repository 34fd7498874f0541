#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks every AAR that copy-dependencies left in target/aars,
# puts its classes into target/classes, and links the app's and the AARs' resources with aapt into the R
# classes and the resource APK that Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/assets"
resdirs=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aars-unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    # androidx libraries come with Robolectric: their classes serve the tests, and their resources are not the app's.
    case "$name" in
        androidx.*) (cd "$target/test-classes" && unzip -q -o "$dir/classes.jar"); continue ;;
        *) if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && unzip -q -o "$dir/classes.jar"); fi ;;
    esac
    # Fonts and other assets of the libraries (the letter icon and the date picker load theirs).
    if [ -d "$dir/assets" ]; then
        mkdir -p "$target/assets" && cp -r "$dir/assets/." "$target/assets/"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${resdirs[@]}" \
    -A "$target/assets" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/app.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:android.support.design:android.support.compat:android.support.coordinatorlayout:android.support.transition:me.relex.circleindicator:com.github.clans.fab:com.ramotion.foldingcell:com.wdullaer.materialdatetimepicker:se.emilsjolander.stickylistheaders
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ralronex.controlshow
PROPS
