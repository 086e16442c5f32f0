#!/usr/bin/env bash
# Copies ../src/main/java minus the paths in ../build-excludes.txt into target/src-main: kapt, kotlinc and javac
# read that copy (kotlin-maven-plugin has no exclude filter).
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/src-main && mkdir -p target/src-main
cp -r ../src/main/java/. target/src-main/
while IFS= read -r line || [ -n "$line" ]; do
  p=$(echo "${line%%#*}" | xargs)
  if [ -n "$p" ]; then rm -rf "target/src-main/$p"; fi
done < ../build-excludes.txt
