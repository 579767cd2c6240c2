#!/usr/bin/env bash
# Start harness launcher: builds the app, then runs the home screen `main` under Robolectric
# beside the server stand-in. Each argument is a step: a text to tap, or hint=value to type.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt):target/aar/classes.jar" start.StartApp "$@"
