#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs, builds the bundled database from its
# SQL, and has aapt make R and the resource package that Robolectric loads.
set -eEuo pipefail
trap 'echo "prepare.sh failed at line $LINENO" >&2' ERR

framework_res="$1"
base=$(pwd)
target="$base/target"
res_dirs=()
packages=()

unpack() { # aar file, folder for its classes
    local aar="$1" classes="$2" dir="$target/aar-unpacked/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" "$classes"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$classes" && jar xf "$j"); fi
    done
    rm -rf "$classes/META-INF"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

for aar in "$target"/aar/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar-test/*.aar; do
    if [ -f "$aar" ]; then unpack "$aar" "$target/test-classes"; fi
done

# Assets: the app's own, plus the database made from the committed SQL.
rm -rf "$target/assets" && mkdir -p "$target/assets/databases"
cp -r "$base/src/main/assets/." "$target/assets/"
sqlite3 -bail "$target/assets/databases/medical62.s3db" < "$base/src/main/sql/medical62.sql"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "com.priletia:${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework_res" \
    -S "$base/src/main/res" "${res_dirs[@]}" -A "$target/assets" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.galtedex
EOF
