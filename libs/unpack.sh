#!/usr/bin/env bash
# Opens the Android libraries (AARs) copied by maven-dependency-plugin: their classes go into this module's jar,
# their resources stay in target/aars/<name>/res for the app's aapt run, with the three rewrites aapt 1 needs.
set -euo pipefail
cd "$(dirname "$0")/target"
[ -f aars/packages.txt ] && [ aars/packages.txt -nt ../pom.xml ] && [ aars/packages.txt -nt ../unpack.sh ] && exit 0
rm -rf aars && mkdir -p aars classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aars/$n" && unzip -qo "$f" -d "aars/$n"
  for j in "aars/$n/classes.jar" aars/"$n"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -qqo "$j" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    fi
  done
  # packages whose R class the library looks up at run time
  if [ -s "aars/$n/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "aars/$n/AndroidManifest.xml" | head -1 >> aars/packages.txt
  fi
done
find aars -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#"@id/#"@+id/#g'
