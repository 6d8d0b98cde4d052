#!/usr/bin/env bash
# MySQL-compatible server for dao.mysql.Load, GremlinIndexer and the tests: Debian's mariadb-server.
#   scripts/mariadb.sh start   when nothing answers on 127.0.0.1:3306: install mariadb-server if missing
#                              (as root), start mariadbd on 127.0.0.1:3306 with its own data folder, make
#                              database jaddress (user jaddress, password jaddress) and load the schema
#   scripts/mariadb.sh stop    stop what start started
# Data folder, socket, pid file and log live in target/mariadb/ (the data are kept between runs).
# JDBC URL: jdbc:mariadb://127.0.0.1:3306/jaddress?user=jaddress&password=jaddress
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$ROOT/target/mariadb"
PID_FILE="$T/mysqld.pid"
SOCK="$T/mysqld.sock"
SCHEMA="$ROOT/src/main/resources/mysql-schema.sql"

answers() { (echo > /dev/tcp/127.0.0.1/3306) 2>/dev/null; }

case "${1:-}" in
start)
	if answers; then echo "mariadb: 127.0.0.1:3306 already answers; nothing started"; exit 0; fi
	if [ ! -x /usr/sbin/mariadbd ]; then
		# Keep the package's own service from starting on 3306 while it installs.
		[ -e /usr/sbin/policy-rc.d ] || { printf '#!/bin/sh\nexit 101\n' > /usr/sbin/policy-rc.d; chmod +x /usr/sbin/policy-rc.d; ADDED_POLICY=1; }
		apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
		[ -z "${ADDED_POLICY:-}" ] || rm -f /usr/sbin/policy-rc.d
	fi
	mkdir -p "$T"
	[ -d "$T/data/mysql" ] || mariadb-install-db --user=root --datadir="$T/data" --auth-root-authentication-method=socket > "$T/install-db.log" 2>&1
	/usr/sbin/mariadbd --no-defaults --user=root --datadir="$T/data" --socket="$SOCK" --pid-file="$PID_FILE" \
		--bind-address=127.0.0.1 --port=3306 --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci \
		> "$T/mariadbd.log" 2>&1 &
	echo $! > "$PID_FILE"
	for i in $(seq 1 240); do
		mariadb-admin --socket="$SOCK" ping > /dev/null 2>&1 && break
		kill -0 "$(cat "$PID_FILE")" 2>/dev/null || { echo "mariadb: did not start; see $T/mariadbd.log" >&2; exit 1; }
		sleep 0.25
	done
	mariadb --socket="$SOCK" -uroot <<-'SQL'
		CREATE DATABASE IF NOT EXISTS jaddress CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
		CREATE USER IF NOT EXISTS 'jaddress'@'localhost' IDENTIFIED BY 'jaddress';
		CREATE USER IF NOT EXISTS 'jaddress'@'127.0.0.1' IDENTIFIED BY 'jaddress';
		GRANT ALL PRIVILEGES ON jaddress.* TO 'jaddress'@'localhost';
		GRANT ALL PRIVILEGES ON jaddress.* TO 'jaddress'@'127.0.0.1';
	SQL
	mariadb --socket="$SOCK" -uroot jaddress < "$SCHEMA"
	echo "mariadb: 127.0.0.1:3306 answers (pid $(cat "$PID_FILE")), database jaddress ready"
	;;
stop)
	[ -f "$PID_FILE" ] || { echo "mariadb: no $PID_FILE; nothing to stop"; exit 0; }
	PID="$(cat "$PID_FILE")"
	kill "$PID" 2>/dev/null || true
	for i in $(seq 1 120); do kill -0 "$PID" 2>/dev/null || break; sleep 0.25; done
	rm -f "$PID_FILE"
	echo "mariadb: stopped"
	;;
*)
	echo "usage: $0 start|stop" >&2; exit 2
	;;
esac
