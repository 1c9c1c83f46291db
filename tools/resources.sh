#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied and Jetify rewrote, puts the classes of the unpacked AARs on the class path, compiles
# the app's resources with those of each library that reads its own R (Debian's aapt), generates
# R for the app, for stark.common.api and for those libraries, and writes the resource package and
# the test_config.properties that Robolectric loads.
set -euo pipefail
target="$1"
aars="$target/aar/jetified"
classes="$target/classes"
mkdir -p "$classes/com/android/tools" "$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
if [ ! -d "$aars" ]; then
    mvn -q -B -f tools/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$target/jetifier.classpath"
    java -cp "$(cat "$target/jetifier.classpath")" tools/jetifier/Jetify.java "$target/aar"
fi
res_args=(-S src/main/res)
packages=stark.common.api
for aar in "$aars"/*.aar; do
    dir="${aar%.aar}"
    [ -d "$dir" ] || (mkdir "$dir" && cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt2's <id name=".."/> is written the way Debian's aapt reads it, and appcompat's
        # theme, which is not on the class path, gives way to the platform's.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' \
            -e 's|parent="Theme.AppCompat.Light.NoActionBar"|parent="@android:style/Theme.Material.Light.NoActionBar"|' {} +
        res_args+=(-S "$dir/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$target/resources.ap_")
android_custom_package=zhitong.cili.dmcomy
PROPS
