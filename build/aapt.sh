#!/bin/bash
# Unzips each AAR's classes.jar onto the class path, then links the app's and the libraries'
# resources with aapt into R classes (for every R package the code imports) and a resources APK.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r
S=(); P=()
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  if [ ! -d $d ]; then
    mkdir -p $d; unzip -qo $f -d $d
    [ -f $d/res/values/values.xml ] && python3 build/fix-aar-res.py $d/res/values/values.xml
  fi
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
  # Kotlin sees a library's top-level functions (Room's, for one) only through its .kotlin_module.
  [ -f $d/classes.jar ] && { unzip -qo $d/classes.jar 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || [ $? = 11 ]; }
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then S+=(-S $d/res); fi
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
# The R packages that the project's code imports; all come from the one resource set.
P+=($(cat build/r-packages.txt))
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${P[*]}")
