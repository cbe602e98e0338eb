#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, then generates R.java (app + one per AAR package)
# and a resources .ap_ with Debian's aapt v1 (apt-get install aapt android-framework-res).
# Usage: android-prep.sh <basedir> <app-package>
set -euo pipefail
BASEDIR=$1
APP_PACKAGE=$2
TARGET=$BASEDIR/target
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$TARGET/generated-sources/r
OUT=$TARGET/robolectric

unz() { # unz <zip> <destdir> [entries...]
  local z=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$dest" || [ $? -eq 11 ]   # 11 = no matching entries
  else (cd "$dest" && jar xf "$z" "$@"); fi
}

# 1. unzip each AAR into target/aar/<group.artifact>/ and put its classes on the class path:
#    main AARs -> target/classes, test-only AARs -> target/test-classes
rm -rf "$TARGET/aar"
for kind in main test; do
  [ -d "$TARGET/aar-files/$kind" ] || continue
  if [ $kind = main ]; then cls=$TARGET/classes; else cls=$TARGET/test-classes; fi
  mkdir -p "$cls"
  for f in "$TARGET/aar-files/$kind"/*.aar; do
    # the test copy holds every AAR: keep only those not already in main
    if [ $kind = test ] && [ -f "$TARGET/aar-files/main/$(basename "$f")" ]; then continue; fi
    d=$TARGET/aar/$kind/$(basename "$f" .aar)
    unz "$f" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$cls"; fi
    done
  done
done

# 2. aapt v1 fix-ups of library values (written for aapt2 by AGP):
#    <id name="x"/>                       -> <item type="id" name="x"/>
#    <attr format="float" name="android:alpha"/> inside declare-styleable -> <attr name="android:alpha"/>
#    "@id/x" forward references in layouts/xml (aapt2 allows them, aapt v1 does not) -> "@+id/x"
find "$TARGET/aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
find "$TARGET/aar/main" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

res_args=()
for d in "$TARGET"/aar/main/*/; do
  if [ -d "$d/res" ]; then res_args+=(-S "${d%/}/res"); fi
done

# 3. aapt v1: compile app res + all AAR res into one package; R.java for the app package, R.txt with final ids
rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT/assets"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --custom-package "$APP_PACKAGE" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# 4. one R class per AAR package (library code reads e.g. androidx.appcompat.R$attr at run time), holding
#    the entries of that AAR's R.txt with the app's final ids (like AGP does; AARs with an empty R.txt need none)
n=0
for d in "$TARGET"/aar/main/*/; do
  d=${d%/}
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  dir=$GEN/$(echo "$pkg" | tr . /)
  [ -f "$dir/R.java" ] && continue            # two AARs with one package: the first wins
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; $1 = $2 = $3 = ""; val[k] = substr($0, 4); next }   # app R.txt
    { k = $2 " " $3
      if (!(k in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
      if (missing) print "android-prep: " pkg ": skipped " missing " R.txt entries the app does not have (resources of older versions of its dependencies)" > "/dev/stderr"
    }' "$OUT/R.txt" "$d/R.txt" > "$dir/R.java"
  n=$((n + 1))
done
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"; fi
echo "android-prep: app res + $(( ${#res_args[@]} / 2 )) AAR res dirs; app R + $n library R classes in $GEN"
