#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res beside the app's for aapt), compiles the
# resources with Debian's aapt v1 into R classes for every R package the code uses, writes Robolectric's
# test_config.properties, and links the sources that are not on the pom's exclude list for kotlinc.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r $T/included-sources
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools $T/included-sources
S=""; P="app.base.core:app.base.res:app.core.ui:app.main.core:app.shake.core:app.shared.core:com.chargemap.map.resources:app.home:app.splash"
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n; mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null
  # kotlinc finds the top-level functions of a library (viewModelScope...) through its .kotlin_module
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    # aapt v1 knows no <macro>: put each macro's value where it is used
    m=$(find "$d/res" -name '*.xml' -path '*/values*' -exec grep -h '<macro ' {} + || true)
    if [ -n "$m" ]; then
      echo "$m" | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#' > "$d/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" -e '/<macro /d' {} +
    fi
    # framework-res is API 29: resources for newer APIs name what it lacks
    find "$d/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    # ids a layout names before it declares them
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    S="$S -S $d/res"
    pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); P="$P:$pk"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$P"
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telbezo.cdhorcts
android_merged_assets=$PWD/src/main/assets
P
# kotlinc reads the same sources as javac: everything in src/main/java but the pom's <exclude> entries
sed -n 's#.*<exclude>\(.*\)</exclude>.*#\1#p' pom.xml | sort > $T/excluded.txt
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - $T/excluded.txt | while read -r f; do
    mkdir -p "$T/included-sources/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/included-sources/$f"
  done
