#!/usr/bin/env bash
# The Android half of the Maven build; exec-maven-plugin runs it at generate-sources.
#
# Reads (maven-dependency-plugin:build-classpath wrote them at initialize, ':'-joined,
# in Maven's resolution order, a library before its dependencies):
#   $BUILD_DIR/aar/main-aars.txt   the compile/runtime-scope AARs, transitive ones included
#   $BUILD_DIR/aar/test-aars.txt   the test-scope-only AARs (androidx.test:monitor, ...)
# Writes:
#   $BUILD_DIR/aar/<group path>/<artifact>/<version>/   each AAR unpacked
#   $BUILD_DIR/classes/        classes.jar + libs/*.jar of every main AAR, unzipped
#   $BUILD_DIR/test-classes/   the same for the test-only AARs
#                              (javac, surefire and Robolectric's sandbox find them there)
#   $BUILD_DIR/generated-sources/aapt/   R.java of the app and of every library package
#   $BUILD_DIR/android/resources.ap_     aapt's output: resources.arsc, binary XML, manifest
# Needs Debian's aapt, android-framework-res, unzip and perl (scripts/ci-setup.sh).
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${LOCAL_REPO:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
# Resources of the stand-ins in stubs/ (stubs/res) and the packages whose R they read.
STUB_RES=${STUB_RES:-$BASEDIR/stubs/res}
STUB_PACKAGES=${STUB_PACKAGES:-}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
AARS=$BUILD_DIR/aar
GEN=$BUILD_DIR/generated-sources/aapt
APK=$BUILD_DIR/android/resources.ap_
CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes

need() { command -v "$1" >/dev/null 2>&1 || { echo "android-build: '$1' not found: apt-get install -y aapt android-framework-res unzip perl" >&2; exit 1; }; }
need "$AAPT"; need unzip; need perl
[ -f "$FRAMEWORK_RES" ] || { echo "android-build: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

list() { tr ':' '\n' < "$1" | grep -v '^[[:space:]]*$' || true; }   # paths under ~/.m2 hold no ':'
mapfile -t MAIN < <(list "$AARS/main-aars.txt")
mapfile -t TEST < <(list "$AARS/test-aars.txt")

dir_for() { local rel=${1#"$LOCAL_REPO"/}; echo "$AARS/$(dirname "$rel")"; }

# ---- 1. unpack -------------------------------------------------------------
for aar in "${MAIN[@]}" "${TEST[@]}"; do
  d=$(dir_for "$aar")
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    touch "$d/.unpacked"
  fi
done

# ---- 2. classes --------------------------------------------------------------
explode() {   # explode <class dir> <aar>...; re-done when the AAR list changes
  local dest=$1; shift
  local stamp; stamp=$(printf '%s\n' "$@" | cksum | cut -d' ' -f1)
  [ "$(cat "$dest/.aar-classes" 2>/dev/null)" = "$stamp" ] && return 0
  mkdir -p "$dest"
  if [ -f "$dest/.aar-classes.files" ]; then   # drop what the previous AAR list put there
    (cd "$dest" && tr '\n' '\0' < .aar-classes.files | xargs -0 -r rm -f)
  fi
  : > "$dest/.aar-classes.files"
  local aar d j
  for aar in "$@"; do
    d=$(dir_for "$aar")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$dest"
      unzip -Z1 "$j" | grep -v '/$' >> "$dest/.aar-classes.files" || true
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  echo "$stamp" > "$dest/.aar-classes"
}
explode "$CLASSES" "${MAIN[@]}"
explode "$TEST_CLASSES" "${TEST[@]}"

# ---- 3. resources ------------------------------------------------------------
inputs=("$MANIFEST" "$APP_RES" "$STUB_RES" "$AARS/main-aars.txt" "$(dirname "$0")")
[ -d "$APP_ASSETS" ] && inputs+=("$APP_ASSETS")
[ -n "${FRAMEWORK_EXT:-}" ] && inputs+=("$FRAMEWORK_EXT")
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  echo "android-build: ${#MAIN[@]} AARs (+${#TEST[@]} test-only); resources up to date"; exit 0
fi

# AARs are built with aapt2: scripts/aapt1-compat.pl rewrites the aapt2-only forms in their
# res/ that aapt 1 rejects (<id/>, <macro>, formats on android: attrs, forward @id refs).

# -S order is precedence (first wins): the app, then the AARs in Maven's order.
# Every library whose R.txt is not empty gets an R class in its own package with the same
# ids (--extra-packages): the AARs' classes read their R fields at run time.
RES_ARGS=(-S "$APP_RES")
[ -d "$STUB_RES" ] && RES_ARGS+=(-S "$STUB_RES")
PKGS=(${STUB_PACKAGES//:/ })
for aar in "${MAIN[@]}"; do
  d=$(dir_for "$aar")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    perl "$(dirname "$0")/aapt1-compat.pl" "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=(); [ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
# With framework-ext.apk, libandroidfw logs thousands of harmless warnings ("entry count
# inconsistent", "beyond type entryCount", "Package not found for resource #0101...") since
# two packages share id 0x01: they are kept out of the build log.
rc=0
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" ${FRAMEWORK_EXT:+-I "$FRAMEWORK_EXT"} \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$APK.tmp" 2> "$AARS/aapt.log" || rc=$?
noise='^ResourceType W .*(entry count inconsistent|is beyond type entryCount|is larger than entry count)|^warning: Package not found for resource #01'
grep -Ev "$noise" "$AARS/aapt.log" >&2 || true
[ "$rc" = 0 ] || { echo "android-build: aapt failed ($rc); full log: $AARS/aapt.log" >&2; exit "$rc"; }
hidden=$(grep -Ec "$noise" "$AARS/aapt.log" || true)
[ "$hidden" = 0 ] || echo "android-build: $hidden framework-ext lookup warnings of aapt not shown (see $AARS/aapt.log)"
mv "$APK.tmp" "$APK"

# aapt wrote the same R (all ids) into every library package: 24 x 3 MB of source here.
# Keep the app's and make each library's R$<type> an empty subclass of it: the JVM resolves
# a static field through superclasses, so androidx/core/R$attr.x finds com/example/R$attr.x.
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/^    public static final class \([A-Za-z_]*\) {/    public static class \1 {/' "$APP_R"
types=$(sed -n 's/^    public static class \([A-Za-z_]*\) {.*/\1/p' "$APP_R")
for r in $(find "$GEN" -name R.java ! -path "$APP_R"); do
  pkg=$(dirname "${r#"$GEN"/}"); pkg=${pkg//\//.}
  { echo "package $pkg;"; echo "/** Generated by android-build.sh: the ids live in $APP_PKG.R. */"
    echo "public final class R {"; echo "    private R() {}"
    for t in $types; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$r"
done

# Every R field that the AARs' classes read must be in the generated R classes (else: a
# NoSuchFieldError in some test, later). Java single-file source launch, no build step.
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$(dirname "$0")/CheckRFields.java" "$CLASSES" "$GEN"
echo "android-build: ${#MAIN[@]} AARs (+${#TEST[@]} test-only), $(( ${#RES_ARGS[@]} / 2 - 1 )) with res; R for the app and ${#PKGS[@]} library packages"
