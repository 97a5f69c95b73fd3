#!/usr/bin/env bash
# The app's Parse backend for local runs and tests: a private PostgreSQL cluster + parse-server (index.js).
# Usage (as root): bash parse-host.sh start|stop|restart|reset|status
#   start    install Postgres if missing, init/start the private cluster, npm ci if needed, start parse-server
#            in the background and wait for /parse/health
#   reset    restart parse-server on a fresh, empty database
#   status   print /parse/health (exit 1 when down)
# Env: PARSE_PORT (1337), PG_PORT (5434), PGROOT (/tmp/parse-pg-$PG_PORT), PARSE_MASTER_KEY.
# Server log: .logs/parse-server.log (one "[mail:...]" line per e-mail); Postgres log: $PGROOT/postgres.log.
set -euo pipefail
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
PG_PORT="${PG_PORT:-5434}"
PARSE_PORT="${PARSE_PORT:-1337}"
PGROOT="${PGROOT:-/tmp/parse-pg-$PG_PORT}"   # outside the checkout: the postgres user must be able to reach it
PGDATA="$PGROOT/data"
PGSOCK="$PGROOT/sock"
LOG="$DIR/.logs"
PIDFILE="$DIR/.parse.pid"
export DATABASE_URI="postgres://parse:parse@127.0.0.1:${PG_PORT}/parse"
export PARSE_PORT

pg_bin() { ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -1; }
as_pg() { runuser -u postgres -- "$@"; }
psql_pg() { as_pg "$(pg_bin)/psql" -h "$PGSOCK" -p "$PG_PORT" -U postgres -qtA "$@"; }

start_pg() {
  mkdir -p "$LOG"
  if [ -z "$(pg_bin)" ]; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq && apt-get install -y -qq postgresql >/dev/null
  fi
  local B; B="$(pg_bin)"
  if [ ! -s "$PGDATA/PG_VERSION" ]; then
    rm -rf "$PGDATA"; install -d -o postgres -g postgres "$PGROOT" "$PGDATA"
    as_pg "$B/initdb" -D "$PGDATA" -U postgres -A trust -E UTF8 --no-locale >"$LOG/initdb.log"
  fi
  install -d -o postgres -g postgres "$PGSOCK"
  if ! as_pg "$B/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
    as_pg "$B/pg_ctl" -D "$PGDATA" -l "$PGROOT/postgres.log" -w -t 60 \
      -o "-p $PG_PORT -k $PGSOCK -c listen_addresses=127.0.0.1 -c fsync=off -c synchronous_commit=off -c full_page_writes=off" \
      start >/dev/null
  fi
  [ "$(psql_pg -c "SELECT 1 FROM pg_roles WHERE rolname='parse'")" = 1 ] ||
    psql_pg -c "CREATE ROLE parse LOGIN SUPERUSER PASSWORD 'parse'"
  [ "$(psql_pg -c "SELECT 1 FROM pg_database WHERE datname='parse'")" = 1 ] ||
    psql_pg -c "CREATE DATABASE parse OWNER parse"
}

running() { [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; }

start_parse() {
  mkdir -p "$LOG"
  if [ ! -d "$DIR/node_modules/parse-server" ]; then
    (cd "$DIR" && npm ci --no-audit --no-fund) >"$LOG/npm.log" 2>&1 || { echo "npm ci failed:"; tail -20 "$LOG/npm.log"; return 1; }
  fi
  if running; then echo "parse-server already running (pid $(cat "$PIDFILE"))"; return 0; fi
  cd "$DIR"
  nohup node index.js >"$LOG/parse-server.log" 2>&1 &   # a simple command, so $! is node's own pid
  echo $! >"$PIDFILE"
  cd - >/dev/null
  for _ in $(seq 1 600); do
    if curl -sf "http://127.0.0.1:${PARSE_PORT}/parse/health" 2>/dev/null | grep -q '"ok"'; then
      echo "parse-server up: http://localhost:${PARSE_PORT}/parse (pid $(cat "$PIDFILE"), log $LOG/parse-server.log)"; return 0
    fi
    running || { echo "parse-server died:"; tail -30 "$LOG/parse-server.log"; rm -f "$PIDFILE"; return 1; }
    sleep 0.1
  done
  echo "parse-server did not answer /parse/health in 60 s"; tail -30 "$LOG/parse-server.log"; return 1
}

stop_parse() {
  [ -f "$PIDFILE" ] || return 0
  local P; P="$(cat "$PIDFILE")"
  kill "$P" 2>/dev/null || true   # index.js exits 1 s after SIGTERM
  for _ in $(seq 1 50); do kill -0 "$P" 2>/dev/null || break; sleep 0.1; done
  kill -9 "$P" 2>/dev/null || true
  rm -f "$PIDFILE"
}

stop() {
  stop_parse
  local B; B="$(pg_bin)"
  if [ -n "$B" ] && [ -s "$PGDATA/PG_VERSION" ]; then as_pg "$B/pg_ctl" -D "$PGDATA" -m fast -w stop >/dev/null 2>&1 || true; fi
}

reset_db() { psql_pg -c "DROP DATABASE IF EXISTS parse WITH (FORCE)" -c "CREATE DATABASE parse OWNER parse"; }

case "${1:-start}" in
  start) start_pg; start_parse ;;
  stop) stop ;;
  restart) stop; start_pg; start_parse ;;
  reset) stop_parse; start_pg; reset_db; start_parse ;;
  status) curl -sf "http://127.0.0.1:${PARSE_PORT}/parse/health" && echo || { echo "parse-server is down"; exit 1; } ;;
  *) echo "usage: $0 start|stop|restart|reset|status"; exit 2 ;;
esac
