#!/usr/bin/env bash
# Links ../src/main/res (first, so it wins) and every library's resources with Debian's aapt into the R classes of
# the app, of every other R package the sources use, and of each library; skipped when nothing changed.
set -euo pipefail
cd "$(dirname "$0")"
root=..
aars=../libs/target/aars
out=target/generated-sources/r
stamp=target/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" \
      "$aars/packages.txt" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
res=(-S "$root/src/main/res")
for d in "$aars"/*/res; do
  if [ -n "$(ls -A "$d" 2>/dev/null)" ]; then res+=(-S "$d"); fi
done
own="com.renrotix.v4.mcore.ui:com.renrotix.v4.mcore.fcm:com.renrotix.v4.mmodules.authentication"
for m in contacts downloadplans exclusions faq health home mhealth.doctors mhealth.nutrition mhealth.providers \
         mhealth.refund mhealth.specialbenefits news notifications profile search tortalia userplans; do
  own="$own:com.renrotix.mmodules.$m"
done
libs=$(sort -u "$aars/packages.txt" | paste -sd: -)
rm -rf "$out" target/classes && mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$own:$libs" -J "$out" -F "$stamp.tmp"
mv "$stamp.tmp" "$stamp"
