#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: each AAR's classes go to
# target/classes (javac and surefire read them there); then Debian's aapt makes R for the app and
# for every library package from src/main/res and the support library's resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r
res=()
pkgs=(com.lanbenex.susong.sz)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  # Only the support library 28.0.0 (and smartrefresh, for its attributes; AndPermission, for its bridge's theme) gives aapt its
  # resources; androidx and material are the same library renamed, so their R classes are made from the same resources.
  case "$name" in com.android.support.*|com.airbnb.android.*|io.github.scwang90.*|com.yanzhenjie.permission.*)
    [ -d "$dir/res" ] && res+=(-S "$dir/res");; esac
done
# R packages that the project's own code imports, and those whose files use their own R unqualified
pkgs+=($(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' src/main/java | sed -E 's/import (.*)\.R;?/\1/' | sort -u))
pkgs+=(com.lanbenex.biometricprompt com.welvavia.modifytablayout support)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.lanbenex.susong.sz | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$extra"
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$T/resources.ap_" > $T/classes/com/android/tools/test_config.properties
