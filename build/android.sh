#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that initialize copied into
# target/aar-files, links the app's and the libraries' resources with Debian's aapt, writes the R
# classes and Robolectric's test_config.properties, and compiles the native library stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aars" "$t/aar-res" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/native"

res_args=()
packages=()
for aar in "$t"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$t/aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 fixes, made on a copy of the library's resources
    out=$t/aar-res/$name
    rm -rf "$out"
    cp -r "$dir/res" "$out"
    find "$out" -name '*.xml' -print0 | xargs -0 perl -pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
       s#<attr format="[^"]*" name="android:#<attr name="android:#g;
       s#(<attr name="android:[^"]*") format="[^"]*"#$1#g;
       s#"\@id/#"\@+id/#g'
    res_args+=(-S "$out")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" ${extra:+--extra-packages "$extra"}

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.valnolio.videoeditor
EOF

jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$t/native/libreelmakingprocess.so" stubs/native/reelmakingprocess.c
