# Packs src/main/res into target/app.ap_ with the ids of R.java; $1: the local Maven repository.
set -e
mkdir -p target/ids/values target/monitor
perl -0ne 'print "<resources>\n"; while (/class (\w+) \{|int (\w+) =\s*(\w+)/g) {
  if ($1) { $t = $1 } else { $n = $2; $n =~ tr/_/./ if $t eq "style";
  print "<public type=\"$t\" name=\"$n\" id=\"$3\"/>\n" } } print "</resources>\n"' \
  src/main/java/app/newangle/pedidos/campo/R.java > target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S target/ids -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
cd target/monitor && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
