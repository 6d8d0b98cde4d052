#!/usr/bin/env bash
# Stand-in for the Elasticsearch 7.x cluster at localhost:19200 and 19201 that JyuusyoJPIndexer and
# JyuusyoJPSearcher talk to: starts and stops two real embedded Elasticsearch 7.17.29 nodes (ElasticsearchNodes).
#   stubs/elasticsearch/server.sh start   build the launcher, start it in the background, wait until both ports answer
#   stubs/elasticsearch/server.sh stop    stop what start started
# Build, class path, data (wiped at each start), log and pid file live in stubs/elasticsearch/target/.
set -euo pipefail
cd "$(dirname "$0")"
T="$PWD/target"
PID_FILE="$T/node.pid"

answers() { # true when an HTTP GET / on 127.0.0.1:$1 gets a 200
	(exec 3<>"/dev/tcp/127.0.0.1/$1" && printf 'GET / HTTP/1.0\r\n\r\n' >&3 && head -n 1 <&3 | grep -q ' 200') 2>/dev/null
}

case "${1:-}" in
start)
	if answers 19200; then echo "elasticsearch: 19200 already answers"; exit 0; fi
	mkdir -p "$T"
	mvn -B -q -f pom.xml compile dependency:build-classpath -Dmdep.outputFile="$T/cp.txt" > "$T/build.log" 2>&1 \
		|| { cat "$T/build.log" >&2; echo "elasticsearch: the launcher did not build" >&2; exit 1; }
	rm -rf "$T/data"
	java -Xms512m -Xmx512m -cp "$T/classes:$(cat "$T/cp.txt")" org.dalrozo.stubs.elasticsearch.ElasticsearchNodes "$T/data" \
		> "$T/node.log" 2>&1 &
	echo $! > "$PID_FILE"
	for i in $(seq 1 240); do
		if answers 19200 && answers 19201; then echo "elasticsearch: 19200 and 19201 answer (pid $(cat "$PID_FILE"))"; exit 0; fi
		if ! kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then break; fi
		sleep 0.5
	done
	echo "elasticsearch: the nodes did not come up; see $T/node.log" >&2
	tail -n 30 "$T/node.log" >&2
	kill "$(cat "$PID_FILE")" 2>/dev/null || true
	rm -f "$PID_FILE"
	exit 1
	;;
stop)
	if [ ! -f "$PID_FILE" ]; then echo "elasticsearch: not started by server.sh ($PID_FILE missing)"; exit 0; fi
	PID=$(cat "$PID_FILE")
	kill "$PID" 2>/dev/null || true
	while kill -0 "$PID" 2>/dev/null; do sleep 0.2; done
	rm -f "$PID_FILE"
	echo "elasticsearch: stopped (pid $PID)"
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
