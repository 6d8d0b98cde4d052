#!/usr/bin/env bash
# Builds jaddress and runs every test. Starts the servers the tests need (Elasticsearch and Gremlin
# Server stand-ins from stubs/, MariaDB from Debian's packages) and stops them afterwards.
set -euo pipefail
cd "$(dirname "$0")"
stop() {
	bash scripts/mariadb.sh stop || true
	bash stubs/gremlin-server/server.sh stop || true
	bash stubs/elasticsearch/server.sh stop || true
}
trap stop EXIT
bash stubs/elasticsearch/server.sh start
bash stubs/gremlin-server/server.sh start
bash scripts/mariadb.sh start
mvn -B test "$@"
