#!/usr/bin/env bash
# Android glue for the Maven build, run by exec-maven-plugin in generate-sources (see pom.xml).
#
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath,
#     in Maven's dependency order) into target/aar/{main,test}/NN-<file>/
#  2. puts their classes on the class path: classes.jar and libs/*.jar of compile/runtime
#     AARs are extracted into target/classes (compile + test class path), those of
#     test-only AARs (androidx.test:monitor, ...) into target/test-classes
#  3. runs aapt once over src/main/res + every AAR's res/ (overlays, app first) and writes
#     R.java for the app package and for every library package (--extra-packages), plus
#     the resource apk that Robolectric loads (target/resources.ap_), with src/main/assets
#     and the AARs' assets/ in it
#
# Needs: bash, aapt and /usr/share/android-framework-res/framework-res.apk
# (apt-get install aapt android-framework-res), unzip (or the JDK's jar as fallback).
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AAR=$TARGET/aar
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
STAMP=$AAR/.done

command -v aapt >/dev/null || { echo "aar-aapt: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aar-aapt: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

list() { # the AAR files in a build-classpath output file, one per line, in order
    [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true
}
mapfile -t MAIN_AARS < <(list "$AAR/main.classpath")
mapfile -t TEST_AARS < <(list "$AAR/test.classpath" | grep -vxF -f <(list "$AAR/main.classpath"; echo /dev/null))

# Up to date? (same AAR lists, no res/manifest/script change since the last run, outputs there)
KEY=$( (printf '%s\n' "${MAIN_AARS[@]}" "--" "${TEST_AARS[@]}" "$FRAMEWORK_RES"; sha1sum "$0") | sha1sum | cut -c1-40)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$KEY" ] && [ -f "$APK" ] && [ -d "$GEN" ] \
   && [ -f "$TARGET/classes/.aar-classes" ] && [ -f "$TARGET/test-classes/.aar-classes" ] \
   && [ -z "$(find "$APP_RES" "$MANIFEST" $([ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") -newer "$STAMP" -print -quit)" ]; then
    echo "aar-aapt: up to date"
    exit 0
fi

extract() { # zip destination
    mkdir -p "$2"
    if command -v unzip >/dev/null; then
        unzip -qo "$1" -d "$2"
    else
        (cd "$2" && jar xf "$1")
    fi
}

manifest_package() { # package="..." of an AndroidManifest.xml (any line of the <manifest> tag)
    tr '\n\r\t' '   ' < "$1" | grep -o '<manifest[^>]*>' | head -1 \
        | grep -o '[[:space:]]package="[^"]*"' | head -1 | sed 's/.*package="\([^"]*\)"/\1/'
}

APP_PACKAGE=$(manifest_package "$MANIFEST")
rm -rf "$AAR/main" "$AAR/test" "$GEN"
mkdir -p "$GEN" "$TARGET/classes" "$TARGET/test-classes"

nonempty() { [ -d "$1" ] && [ -n "$(find "$1" -type f -print -quit)" ]; }
RES_ARGS=(-S "$APP_RES")
ASSET_ARGS=()
nonempty "$APP_ASSETS" && ASSET_ARGS+=(-A "$APP_ASSETS")
EXTRA=()
unpack_all() { # main|test classes-dir aar...
    local kind=$1 classes=$2; shift 2
    local i=0 aar dir jar pkg
    for aar in "$@"; do
        dir=$AAR/$kind/$(printf '%02d' $i)-$(basename "$aar" .aar)
        i=$((i + 1))
        extract "$aar" "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && extract "$jar" "$classes"
        done
        [ "$kind" = main ] || continue
        # resources: every AAR with a non-empty res/ is an overlay, in dependency order
        nonempty "$dir/res" && RES_ARGS+=(-S "$dir/res")
        nonempty "$dir/assets" && ASSET_ARGS+=(-A "$dir/assets")
        # an R class for every library that has resources or an R.txt with symbols
        pkg=$(manifest_package "$dir/AndroidManifest.xml")
        if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ -s "$dir/R.txt" ] || [ "${RES_ARGS[-1]}" = "$dir/res" ]; }; then
            case ":$(IFS=:; echo "${EXTRA[*]:-}"):" in *":$pkg:"*) ;; *) EXTRA+=("$pkg") ;; esac
        fi
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
}
unpack_all main "$TARGET/classes" "${MAIN_AARS[@]}"
unpack_all test "$TARGET/test-classes" "${TEST_AARS[@]}"
printf '%s\n' "${MAIN_AARS[@]}" > "$TARGET/classes/.aar-classes"
printf '%s\n' "${TEST_AARS[@]}" > "$TARGET/test-classes/.aar-classes"

CMD=(aapt package -f -m --auto-add-overlay
     -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"}
     -J "$GEN" -F "$APK")
[ ${#EXTRA[@]} -gt 0 ] && CMD+=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")
printf '%q ' "${CMD[@]}" > "$AAR/aapt-command.txt"; echo >> "$AAR/aapt-command.txt"
echo "aar-aapt: ${#MAIN_AARS[@]} AARs on the class path, ${#TEST_AARS[@]} test-only; $(( ${#RES_ARGS[@]} / 2 - 1 )) with res/; R for $APP_PACKAGE + ${#EXTRA[@]} library packages"
"${CMD[@]}"
echo "$KEY" > "$STAMP"
