set -e
mvn -q test-compile
m=$HOME/.m2/repository
awk '/ class [a-z]/{t=$5} / int /{n=$5; if(t=="style")gsub("_",".",n); printf "com.telvirix.app:%s/%s = 0x%x\n",t,n,$7}' src/main/java/com/telvirix/app/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
cd target/test-classes
jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
rm classes.jar
cd ../..
mvn test "$@"
