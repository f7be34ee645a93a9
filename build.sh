#!/usr/bin/env bash
# Puts the AARs' classes and R (linked by aapt) on the class path, then runs the tests.
set -e
T=$PWD/target
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$T/aar
S= P=; mkdir -p $T/gen $T/classes/com/android/tools
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q $a -d $d; unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $T/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -J $T/gen -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -F $T/res.apk
javac -d $T/classes $(find $T/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/res.apk \
  > $T/classes/com/android/tools/test_config.properties
mvn test
