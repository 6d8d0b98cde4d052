#!/usr/bin/env bash
# Stand-in for a Gremlin Server 3.8.1 service: starts or stops the launcher in this folder
# (an in-memory TinkerGraph as traversal source "g" on 127.0.0.1:8182).
# Usage: server.sh start|stop   (needs only java and mvn; logs and pid file under target/)
set -u
DIR="$(cd "$(dirname "$0")" && pwd)"
PID_FILE="$DIR/target/server.pid"
PORT=8182

answers() { (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null; }

case "${1:-}" in
start)
	if answers; then echo "port $PORT already answers; nothing started"; exit 0; fi
	mvn -B -q -Dstyle.color=never -f "$DIR/pom.xml" compile dependency:build-classpath -Dmdep.outputFile="$DIR/target/cp.txt" || exit 1
	nohup java -Xms256m -Xmx512m -cp "$DIR/target/classes:$(cat "$DIR/target/cp.txt")" \
		org.dalrozo.stubs.gremlin.GremlinServerMain 127.0.0.1 $PORT > "$DIR/target/server.log" 2>&1 < /dev/null &
	echo $! > "$PID_FILE"
	for _ in $(seq 1 240); do
		if answers; then echo "Gremlin Server on 127.0.0.1:$PORT (pid $(cat "$PID_FILE"))"; exit 0; fi
		kill -0 "$(cat "$PID_FILE")" 2>/dev/null || break
		sleep 0.5
	done
	echo "Gremlin Server did not come up; see $DIR/target/server.log" >&2
	kill "$(cat "$PID_FILE")" 2>/dev/null; rm -f "$PID_FILE"
	exit 1
	;;
stop)
	[ -f "$PID_FILE" ] || { echo "no $PID_FILE; nothing to stop"; exit 0; }
	PID="$(cat "$PID_FILE")"
	kill "$PID" 2>/dev/null
	for _ in $(seq 1 120); do kill -0 "$PID" 2>/dev/null || break; sleep 0.5; done
	kill -0 "$PID" 2>/dev/null && kill -9 "$PID"
	rm -f "$PID_FILE"
	echo "Gremlin Server stopped"
	;;
*)
	echo "usage: $0 start|stop" >&2; exit 2
	;;
esac
