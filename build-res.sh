#!/bin/bash
# Android resource build without the SDK: unpack AARs, aapt2 compile + link against
# Debian's framework-res.apk (API 29), pin ids to the hand-written R.java, generate library R classes.
set -euo pipefail
APP_PKG=com.talvalix.djxxsingsong
HAND_R=src/main/java/com/talvalix/djxxsingsong/R.java
FW=/usr/share/android-framework-res/framework-res.apk
T=target; A=$T/aars; O=$T/res-build; GEN=$T/generated-sources/r
rm -rf "$A" "$O" "$GEN" "$T/kotlin-classes"; mkdir -p "$A" "$O/flat" "$GEN" "$T/classes"

LIBS=(); EXTRA=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$A/$n
  unzip -q "$f" -d "$d"
  # AAR classes -> class path (javac, kotlinc, surefire all see target/classes)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$O/flat/$n.zip"; LIBS+=(-R "$O/flat/$n.zip")
  fi
  # every library with an R.txt needs its own R class (same ids as the app's table)
  if [ -s "$d/R.txt" ]; then
    EXTRA+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')")
  fi
done
aapt2 compile --dir src/main/res -o "$O/flat/app.zip"

LINK=(aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${LIBS[@]}" -R "$O/flat/app.zip")
# pass 1: learn the real resource names (style "Theme.MyBase" is R field "Theme_MyBase")
"${LINK[@]}" -o "$O/pass1.ap_" --emit-ids "$O/ids-pass1.txt"
# stable ids = every resource of the table whose R field is in the hand-written R.java, with that id
awk -v pkg="$APP_PKG" '
  FNR==NR { if (match($0, /class [a-z]+/)) t = substr($0, RSTART+6, RLENGTH-6)
            if (t != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/)) {
              split(substr($0, RSTART+4, RLENGTH-4), kv, / *= */); v = kv[2]
              if (v !~ /^0x/) v = sprintf("0x%08x", v + 0); id[t "/" kv[1]] = tolower(v) }
            next }
  { split($1, a, ":"); split(a[2], tn, "/"); f = tn[2]; gsub(/[.-]/, "_", f)
    if ((tn[1] "/" f) in id) print pkg ":" a[2] " = " id[tn[1] "/" f] }' "$HAND_R" "$O/ids-pass1.txt" > "$O/stable-ids.txt"
# pass 2: final resource apk for Robolectric + R.java for every library package
EXTRA_ARGS=(); for p in "${EXTRA[@]}"; do EXTRA_ARGS+=(--extra-packages "$p"); done
"${LINK[@]}" --stable-ids "$O/stable-ids.txt" --emit-ids "$O/ids.txt" -o $T/resources.ap_ --java "$GEN" "${EXTRA_ARGS[@]}"
rm -f "$GEN/${APP_PKG//.//}/R.java"   # the app keeps its hand-written R.java
echo "aapt2: $(grep -c . "$O/stable-ids.txt") pinned ids, ${#EXTRA[@]} library R classes"
