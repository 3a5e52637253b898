#!/usr/bin/env bash
# Android resources with Debian's aapt (v1): unpacks the AARs that Maven copied, puts their classes
# on the class paths (target/classes), links the app's and the libraries' resources into R classes
# and target/resources.ap_, and writes the config through which Robolectric reads them.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=${1:-$BASE/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=ir.talrolor.ostaadapp
AARS=$OUT/aars R_OUT=$OUT/generated-sources/r RTXT=$OUT/aapt-rtxt IDS=$OUT/aapt-ids/res

rm -rf "$AARS" "$R_OUT" "$RTXT" "$OUT/aapt-ids"
mkdir -p "$AARS" "$R_OUT" "$RTXT" "$IDS/values" "$OUT/classes"

RES_DIRS=()
for aar in "$OUT"/aar-files/*.aar; do
  dir=$AARS/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$OUT/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$OUT/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 knows API 29: drop the resource dirs for API 30 and later.
    find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v([3-9][0-9]|[1-9][0-9][0-9])(-.*)?' -exec rm -rf {} +
    # aapt2-era forms that aapt v1 rejects.
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr ([^>]*)name="(android:[^"]+)"([^>]*)>}{my ($a,$n,$b)=($1,$2,$3); $a =~ s/format="[^"]*"\s*//; $b =~ s/\s*format="[^"]*"//; "<attr ${a}name=\"$n\"$b>"}ge;
      s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
    RES_DIRS+=("$dir/res")
  fi
done

# Every @+id/ named anywhere is declared once up front, so forward @id/ references link.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "${RES_DIRS[@]}" 2>/dev/null | sed 's|@+id/||' | sort -u |
    sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$IDS/values/ids.xml"

ARGS=(package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res")
for d in "${RES_DIRS[@]}"; do ARGS+=(-S "$d"); done
ARGS+=(-S "$IDS")
[ -d "$BASE/src/main/assets" ] && ARGS+=(-A "$BASE/src/main/assets")
ARGS+=(-I "$FRAMEWORK" -J "$R_OUT" --output-text-symbols "$RTXT" -F "$OUT/resources.ap_")
aapt "${ARGS[@]}"

# Each library package gets an R of its own symbols (from all its AARs' R.txt), with the merged ids.
declare -A SYMS=()
for dir in "$AARS"/*/; do
  [ -s "$dir/R.txt" ] || continue
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$lib" ] && [ "$lib" != "$PKG" ] && SYMS[$lib]+="$dir/R.txt "
done
missing=0
for lib in "${!SYMS[@]}"; do
  out=$R_OUT/${lib//.//}
  mkdir -p "$out"
  # shellcheck disable=SC2086
  n=$(awk -v pkg="$lib" -v out="$out/R.java" -v miss="$RTXT/missing-symbols.txt" '
    FNR == NR { key = $2 " " $3; $1 = $1; line[key] = $0; next }
    !seen[$2 " " $3]++ { want[$2] = want[$2] " " $3 }
    END {
      print "package " pkg ";\n\npublic final class R {" > out
      for (type in want) {
        print "  public static final class " type " {" > out
        n = split(want[type], names, " ")
        for (i = 1; i <= n; i++) {
          key = type " " names[i]
          if (!(key in line)) { print pkg " " key >> miss; missed++; continue }
          split(line[key], f, " ")
          value = line[key]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
          print "    public static final " f[1] " " names[i] " = " value ";" > out
        }
        print "  }" > out
      }
      print "}" > out
      print missed + 0
    }' "$RTXT/R.txt" ${SYMS[$lib]})
  missing=$((missing + n))
done
echo "android-res: $missing library R symbols not in merged resources"

mkdir -p "$OUT/generated-test-config/com/android/tools"
cat > "$OUT/generated-test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
