#!/usr/bin/env bash
# Build step (generate-sources): copies the sources that join the build to target/src (leaving out the
# files named in the list given as $1), puts each AAR's classes on the class path (target/classes) and
# runs Debian's aapt over the app's and the AARs' resources: R for the app and for each library
# package, and the resources APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
list=${1:-build/excluded.txt}

rm -rf $T/src && mkdir -p $T/src $T/classes $T/generated-sources/r $T/aar-res
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -vxF -f <(grep -v '^\s*#' "$list" | sed '/^\s*$/d'; echo '///none') $T/all-sources.txt > $T/included.txt || true
(cd src/main/java && while read -r f; do mkdir -p "../../../$T/src/$(dirname "$f")"; cp -p "$f" "../../../$T/src/$f"; done) < $T/included.txt
echo "prepare: $(wc -l < $T/included.txt) of $(wc -l < $T/all-sources.txt) source files join the build"

for f in $T/aar-files/*.aar; do
  a=$(basename "$f" .aar)
  [ -d "$T/aars/$a" ] || { mkdir -p "$T/aars/$a" && unzip -qo "$f" -d "$T/aars/$a"; }
done
res=(-S src/main/res)
pkgs=()
for d in $T/aars/*/; do
  a=$(basename "$d")
  if [ -f "$d/classes.jar" ] && [ ! -f "$T/aar-res/$a.unpacked" ]; then
    unzip -qqo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (core-ktx's SharedPreferences.edit) through its module file
    unzip -qqo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $T/classes -x 'META-INF/*'; done
    touch "$T/aar-res/$a.unpacked"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$T/aar-res/$a" && cp -r "$d/res" "$T/aar-res/$a"
    # two lines Debian's aapt can't read: the <id name=".."/> form, and an API 31 attribute in a styleable
    find "$T/aar-res/$a" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"\s*/>|<attr format="float" name="android_lStar"/>|g' {} +
    res+=(-S "$T/aar-res/$a")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.ixviren.tv.app' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/app-resources.ap_
