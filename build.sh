#!/bin/sh -e
# Builds and tests without Gradle or an Android SDK.
C=node_modules/@capacitor/android/capacitor/src/main
T=target
M=src/main
npm ci
java -jar /usr/share/java/ivy.jar -types jar aar bundle -retrieve "$T/lib/[artifact]-[revision].[ext]"
P=com.getcapacitor.android
for a in $T/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
R=$T/classes/com/android/tools
mkdir -p $T/res $T/gen $R
aapt2 compile -o $T/res $(find $M/res $C/res -name '*.xml')
aapt2 link -o $T/app.ap_ -I $T/lib/android-all-*.jar --manifest $M/AndroidManifest.xml \
  -A $M/assets -A $C/assets --java $T/gen --custom-package ${P%%:*} --extra-packages ${P#*:} --auto-add-overlay $T/res/* -R $T/lib/*.zip
printf "android_resource_apk=$T/app.ap_\nandroid_merged_manifest=$M/AndroidManifest.xml" > $R/test_config.properties
CP=$(ls $T/lib/*.jar $T/lib/*/classes.jar | tr '\n' :)
javac -d $T/classes -cp $CP $(find $C/java src/*/java $T/gen -name '*.java')
java -cp $T/classes:$CP org.junit.runner.JUnitCore com.jaldelix.chat.MainActivityTest
