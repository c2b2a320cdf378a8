#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) from the project's root. Unpacks the AARs that Maven
# copied to target/aar, puts their classes where javac and the tests see them, links their
# resources with the app's into R classes with Debian's aapt2, and tells Robolectric where the
# linked resources are.
set -euo pipefail
framework=/usr/share/android-framework-res/framework-res.apk
out=$PWD/target
gen=$out/generated-sources/r
work=$out/res
# Nothing to do when the linked resources are newer than every input.
if [ -f "$work/app.apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml "$0" -newer "$work/app.apk")" ]; then
    exit 0
fi
rm -rf "$gen" "$work"
mkdir -p "$gen" "$work" "$out/classes/com/android/tools" "$out/test-classes"

zips=()
packages=()
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    unzip -qo "$aar" -d "$dir"
    # androidx.test:monitor and espresso-idling-resource come with Robolectric, for the tests only.
    classes=$out/classes
    case "$name" in monitor-*|espresso-*) classes=$out/test-classes ;; esac
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$work/$name.zip"
        zips+=(-R "$work/$name.zip")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview's R is the first commit's own file (src/main/java/androidx/cardview).
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done

# The ids that src/main/java/androidx/cardview/R.java gives its resources.
awk '/static final class/ { type = $5 }
     /static final int [A-Za-z_]+ *= *0x7f/ {
         name = $5; if (type == "style") gsub("_", ".", name)
         value = $7; sub(";", "", value)
         print "com.pritavex.esports:" type "/" name " = " value
     }' src/main/java/androidx/cardview/R.java > "$work/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$work/app.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${zips[@]}" -R "$work/app.zip" --java "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --stable-ids "$work/stable-ids.txt" -o "$work/app.apk"

cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$work/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pritavex.esports
PROPS
