#!/usr/bin/env bash
# Unpacks the androidx AARs (classes onto the class path, res for aapt), then runs Debian's aapt
# over the app's res and theirs: it makes every R and the resources file that Robolectric loads.
set -euo pipefail
base=$1; alvo=$2; aars=$alvo/aar
mkdir -p "$alvo/classes" "$alvo/test-classes/com/android/tools" "$alvo/generated-sources/r"
res=(); fw=$alvo/android14
[ -f "$fw/resources.arsc" ] || unzip -qo "$fw"/android-all-*.jar resources.arsc AndroidManifest.xml -d "$fw"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    case "$f" in */monitor-*) destino=$alvo/test-classes;; *) destino=$alvo/classes;; esac
    unzip -qo "$d/classes.jar" -d "$destino" -x 'META-INF/*'
    # aapt v1 does not read two aapt2 forms
    [ -f "$d/res/values/values.xml" ] && sed -i -E \
      -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' "$d/res/values/values.xml"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay \
  --extra-packages androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:com.github.gcacace.signaturepad \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -J "$alvo/generated-sources/r" -F "$alvo/app.ap_" -S "$base/src/main/res" "${res[@]}"
cat > "$alvo/test-classes/com/android/tools/test_config.properties" <<FIM
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$alvo/app.ap_
android_custom_package=br.com.midalix.janusosapp
FIM
