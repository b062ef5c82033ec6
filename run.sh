#!/usr/bin/env bash
# Builds, starts the game-server stand-in on 127.0.0.1:18080 and runs the MIDlet in MicroEmulator's window.
set -e
cd "$(dirname "$0")"
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
java -cp "$CP" com.valsaren.stubs.GameServerStub 18080 &
STUB=$!
trap 'kill $STUB' EXIT
sleep 1
java -cp "$CP" org.microemu.app.Main \
  --resizableDevice 640 525 --rms memory --appclassloader system --propertiesjad game.jad com.valsaren.j2me.ninja.Main
