#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, puts their classes on
# the class path, and links the resources with Debian's aapt into R classes and target/resources.ap_,
# the resource APK that Robolectric loads (com/android/tools/test_config.properties).
set -e
base="$1"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# $1: AAR folder, $2: class folder to unpack its jars into, $3: name pattern of the AARs to take
unpack() {
    for aar in "$1"/$3.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            # 11: the jar holds nothing but META-INF
            unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
        done
    done
}
unpack "$target/aars" "$target/classes" '*'
# Umeng's classes (common, asms, push and the libraries push carries) are version 51 without the
# stack map frames that the JVM's verifier asks of version 51 on; marked as version 50, they are
# checked by the type-inferring verifier instead.
python3 - "$target/classes" "$target"/aars/com.umeng.umsdk.*/classes.jar "$target"/aars/com.umeng.umsdk.*/libs/*.jar <<'PY'
import os, sys, zipfile
for jar in sys.argv[2:]:
    if not os.path.exists(jar):
        continue
    for name in zipfile.ZipFile(jar).namelist():
        path = os.path.join(sys.argv[1], name)
        if name.endswith('.class') and os.path.exists(path):
            with open(path, 'r+b') as f:
                f.seek(6)
                if f.read(2) == b'\x00\x33':
                    f.seek(6)
                    f.write(b'\x00\x32')
PY
# apklibs (library projects served as source and res): unpacked; pom.xml compiles their src, their
# res is linked below
for apklib in "$target"/apklibs/*.apklib; do
    [ -e "$apklib" ] || continue
    dir="${apklib%.apklib}"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$apklib" -d "$dir"
done
# Test-only AARs (androidx.test:monitor, which Robolectric needs)
unpack "$target/test-aars" "$target/test-classes" 'androidx.*'


# Resource folders: the app's own first (it wins), then each AAR's and apklib's
args=(-S "$base/src/main/res")
packages="com.fenvator.citylib:com.ztesoft.frameworklibrary"
for dir in "$target"/aars/*/ "$target"/apklibs/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    "${args[@]}" \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.synelio.nbsmt
PROPS
