set -e
command -v aapt2 || { apt-get update && apt-get install -y aapt; }
mkdir -p build && cd build
tar xzf $(npm pack -q @capacitor/android@6.2.2)
capacitor=package/capacitor/src/main
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.6.0 -DoutputDirectory=.
{ echo '<ivy-module version="2.0"><info organisation="a" module="a"/><dependencies>'
  printf '<dependency org="%s" name="%s" rev="%s"/>' androidx.appcompat appcompat 1.6.1 androidx.coordinatorlayout coordinatorlayout 1.2.0 androidx.webkit webkit 1.12.1 org.apache.cordova framework 10.1.1 org.robolectric robolectric 4.18.1 junit junit 4.13.2 org.mockito mockito-core 5.24.0 org.robolectric android-all 14-robolectric-10818077
  echo '</dependencies></ivy-module>'; } > ivy.xml
java -jar ivy-2.6.0.jar -warn -ivy ivy.xml -types jar aar bundle -retrieve 'lib/[artifact]-[revision].[ext]'
for f in lib/*.aar; do unzip -qo $f -d ${f%.aar}; mv ${f%.aar}/classes.jar ${f%.aar}.jar; done
for r in lib/*/res $capacitor/res ../src/main/res; do aapt2 compile --dir $r -o $((++n)).zip; done
awk '/class/{type=$5} /0x/{sub(";","");if(type=="style")gsub("_",".",$4);print"com.bradelor.ruta:"type"/"$4"="$6}' ../src/main/java/com/bradelor/ruta/R.java >ids
aapt2 link --stable-ids ids -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $capacitor/assets -o app.apk --java gen --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' lib/*/AndroidManifest.xml | cut -c10- | paste -sd:) *.zip
javac -d classes -cp 'lib/*' $(find $capacitor/java ../src gen -name '*.java')
java -cp '../src/test/resources:classes:lib/*' org.junit.runner.JUnitCore com.bradelor.ruta.MainActivityTest
