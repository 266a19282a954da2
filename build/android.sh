#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks each AAR (target/aars-*.txt, in POM order) into
# target/aar/<name>, puts its classes into target/classes (test-only AARs into target/test-classes),
# links the app's and the libraries' resources with Debian's aapt into R.java files and
# target/android/resources.ap_, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/android" "$t/generated-sources/r"

# ratingdialog and rangeseekbar are built on the old support library: move them to androidx.
rules=$t/jarjar/rules.txt
cat > "$rules" <<'EOF'
rule android.support.v7.app.** androidx.appcompat.app.@1
rule android.support.v7.widget.** androidx.appcompat.widget.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.graphics.drawable.** androidx.core.graphics.drawable.@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.annotation.** androidx.annotation.@1
EOF

unpack() { # aar-file destination-classes-dir
    local aar=$1 into=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # Debian's aapt reads neither <id name=".."/>, format on android: attrs, nor "@id/" to ids
            # that a layout declares itself.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' \
                -e 's#android\.support\.v7\.widget\.#androidx.appcompat.widget.#g' {} +
        fi
        if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aq 'android/support/'; then
            java -cp "$t/jarjar/*" org.pantsbuild.jarjar.Main process "$rules" "$dir/classes.jar" "$dir/classes-androidx.jar"
            mv "$dir/classes-androidx.jar" "$dir/classes.jar"
        fi
        touch "$dir/.done"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$into" 2>/dev/null
    done
    return 0
}

res=() packages=()
while read -r aar; do
    [ -n "$aar" ] || continue
    unpack "$aar" "$t/classes"
    dir=$t/aar/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done < <(tr : '\n' < "$t/aars-main.txt")
tr : '\n' < "$t/aars-main.txt" > "$t/aars-main.lst"
while read -r aar; do
    [ -n "$aar" ] && ! grep -qxF "$aar" "$t/aars-main.lst" && unpack "$aar" "$t/test-classes"
done < <(tr : '\n' < "$t/aars-test.txt")

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/android/resources.ap_"
# aapt writes megabytes of javadoc into each R.java; without it javac is much faster.
find "$t/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' {} +

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.galdator.videomusiceditor
EOF
