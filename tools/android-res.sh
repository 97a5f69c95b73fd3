#!/usr/bin/env bash
# Android resource step of the plain-Maven build (run by exec-maven-plugin in generate-sources).
#   args: <basedir> <build dir> <framework-res.apk> <app package> <minSdk> <targetSdk>
# in : src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
#      target/aar-classpath.txt  - every AAR dependency (':'-separated, in pom order), written by
#                                  maven-dependency-plugin:build-classpath
# out: target/aars/<name>/                 each AAR exploded (res/ patched for aapt v1)
#      target/classes/                     classes.jar + libs/*.jar of every AAR, extracted
#      target/AndroidManifest.xml          the app manifest, package + ${applicationId} filled in
#      target/generated-sources/r/         R.java for the app package and for every library package
#      target/R.txt                        symbol table of the app (all resources, final ids)
#      target/resources.ap_                binary resource APK (manifest, resources.arsc, res/, assets/)
set -euo pipefail
base=$1; target=$2; fwres=$3; app_pkg=$4; min_sdk=$5; target_sdk=$6
aars=$target/aars
gen=$target/generated-sources/r

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fwres" ] || { echo "$fwres not found: apt-get install android-framework-res" >&2; exit 1; }

# --- manifest: what Gradle's manifest merger would add for the app itself (library manifests are not merged)
manifest=$target/AndroidManifest.xml
mkdir -p "$target"
sed -e "s/\${applicationId}/$app_pkg/g" "$base/src/main/AndroidManifest.xml" > "$manifest"
tr '\n' ' ' < "$manifest" | grep -q '<manifest[^>]*package=' || sed -i "0,/<manifest/s//<manifest package=\"$app_pkg\"/" "$manifest"
# Robolectric takes min/targetSdk from this text manifest (android_merged_manifest), not from the APK
grep -q '<uses-sdk' "$manifest" || sed -i "0,/<application/s//<uses-sdk android:minSdkVersion=\"$min_sdk\" android:targetSdkVersion=\"$target_sdk\" \/>\n    <application/" "$manifest"

# --- AARs
IFS=: read -r -a aar_files <<< "$(tr -d '\n' < "$target/aar-classpath.txt")"
res_args=(-S "$base/src/main/res")    # the first -S wins, so: app, then libraries in pom order
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
lib_dirs=()
mkdir -p "$aars" "$target/classes/META-INF/aars"
for f in "${aar_files[@]}"; do
  [ -n "$f" ] || continue
  name=$(basename "$f" .aar)
  d=$aars/$name
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    # aapt v1 rejects a format on a framework attr inside <declare-styleable>
    # ('Attribute "android:alpha" has already been defined'); aapt2 ignores it. Strip it.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    fi
    touch "$d/.unpacked"
  fi
  # library classes go straight into target/classes (on every compile and test class path)
  if [ ! -f "$target/classes/META-INF/aars/$name" ] || [ "$d/.unpacked" -nt "$target/classes/META-INF/aars/$name" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"
    done
    rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions"
    touch "$target/classes/META-INF/aars/$name"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
  lib_dirs+=("$d")
done

# --- aapt: app R.java, R.txt and the resource APK
rm -rf "$gen"; mkdir -p "$gen"
# --extra-packages: the app's own code also reads its ids as com.dorroren.planner.R (a full copy of the app R)
aapt package -f -m \
  --auto-add-overlay \
  --extra-packages com.dorroren.planner \
  -M "$manifest" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$fwres" \
  -J "$gen" \
  --output-text-symbols "$target" \
  -F "$target/resources.ap_"

# --- R classes for library packages: like AGP, one per library package holding that library's
#     symbols (its R.txt) with the app's final ids (from target/R.txt)
declare -A done_pkgs=(["$app_pkg"]=1)
for d in "${lib_dirs[@]}"; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -z "${done_pkgs[$pkg]:-}" ] || continue
  done_pkgs[$pkg]=1
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk 'NR == FNR { sym[$2 " " $3] = $0; next }
       ($2 " " $3) in sym { print sym[$2 " " $3] }' "$target/R.txt" "$d/R.txt" \
    | sort -s -k2,2 \
    | awk -v pkg="$pkg" '
        BEGIN { print "package " pkg ";\n\npublic final class R {\n  private R() {}" }
        $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {\n    private " type "() {}" }
        $1 == "int"   { print "    public static final int " $3 " = " $4 ";" }
        $1 == "int[]" { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";" }
        END { if (type != "") print "  }"; print "}" }' > "$out"
done
