#!/bin/bash
# Android steps of the Maven build (run by exec-maven-plugin in generate-sources, from the project root):
# unpack the AARs that copy-dependencies put in target/aars, put their classes on the class paths,
# link src/main/res with every AAR's res through Debian's aapt into target/resources.ap_, and write
# the R classes: the app's (com.jalrovia.app) and, for each own module and AAR package, a small R whose
# nested classes extend the app's, so all share one numbering and the constants stay final.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 = aar, $2 = class output dir
    local d=$T/aar/$(basename "$1" .aar)
    if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
        touch "$d"
    fi
    echo "$d"
}

RES=(-S src/main/res)
PKGS=(com.base com.jalrovia.app.pay com.jalrovia.lib.onekey.login com.landavan.lib_photo com.velnetor.normallib com.tencent.qcloud.tuikit.tuichat)
# AARs whose classes still name android.support are rewritten to androidx first
for aar in $T/aars/main/*.aar; do
    unzip -p "$aar" classes.jar > $T/classes.tmp.jar 2>/dev/null || true
    if unzip -p $T/classes.tmp.jar 2>/dev/null | grep -aq "android/support/annotation"; then
        java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$aar.jetified" && mv "$aar.jetified" "$aar"
    fi
done
for aar in $T/aars/main/*.aar; do
    d=$(unpack "$aar" $T/classes)
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
done
for aar in $T/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes > /dev/null; done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
    "${RES[@]}" "${ASSETS[@]}"

APP_R=$T/generated-sources/r/com/jalrovia/app/R.java
sed -i 's/public static final class /public static class /' $APP_R
TYPES=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' $APP_R)
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
    [ "$p" = com.jalrovia.app ] && continue
    dir=$T/generated-sources/r/${p//.//}
    mkdir -p "$dir"
    {
        echo "package $p;"
        echo "public final class R {"
        for t in $TYPES; do echo "    public static final class $t extends com.jalrovia.app.R.$t {}"; done
        echo "}"
    } > "$dir/R.java"
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalrovia.app
PROPS
