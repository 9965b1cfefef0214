#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (classes into target/classes, the test-only ones into
# target/test-classes) and compiles the app's resources with theirs in one aapt run: R.java into
# target/generated-sources/r, and the resource apk, assets inside, that Robolectric loads (test_config.properties).
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf $t/aar/x
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/test/*.aar; do
    name=$(basename $aar .aar) d=$t/aar/x/$name out=$t/test-classes
    [ -f $t/aar/main/$name.aar ] && out=$t/classes
    unzip -qo $aar -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do
        [ -f $jar ] && unzip -qo $jar -d $out
    done
    if [ -d $d/res ]; then
        # aapt reads no <id name="x"/> (aapt2's form)
        find $d/res -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S $d/res)
    fi
    [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=com.fentanex.zenetocristianosong
END
