#!/usr/bin/env bash
# Deja lista la base PostgreSQL de las pruebas y del ejemplo: instala y arranca el servidor
# de Debian si nada responde en localhost, y crea el rol y la base (idempotente).
# Ajustes: BACKEND_DB_PORT (5432), BACKEND_DB_NAME (backend), BACKEND_DB_USER (backend),
# BACKEND_DB_PASSWORD (backend).
set -euo pipefail
PORT=${BACKEND_DB_PORT:-5432}
NAME=${BACKEND_DB_NAME:-backend}
DBUSER=${BACKEND_DB_USER:-backend}
PASS=${BACKEND_DB_PASSWORD:-backend}

if ! pg_isready -q -h localhost -p "$PORT" 2>/dev/null; then
	if ! command -v pg_ctlcluster >/dev/null 2>&1 || [ -z "$(ls /usr/lib/postgresql 2>/dev/null)" ]; then
		apt-get update -qq
		DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
	fi
	VERSION=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
	if ! pg_lsclusters -h | awk '{print $1" "$2}' | grep -qx "$VERSION main"; then
		pg_createcluster -p "$PORT" "$VERSION" main
	fi
	pg_ctlcluster "$VERSION" main start || true
	for _ in $(seq 1 30); do
		pg_isready -q -h localhost -p "$PORT" && break
		sleep 1
	done
fi

psql_admin() { runuser -u postgres -- psql -p "$PORT" -v ON_ERROR_STOP=1 -qtA "$@"; }
if [ "$(psql_admin -c "select 1 from pg_roles where rolname = '$DBUSER'")" != "1" ]; then
	psql_admin -c "create role \"$DBUSER\" login password '$PASS'"
fi
if [ "$(psql_admin -c "select 1 from pg_database where datname = '$NAME'")" != "1" ]; then
	psql_admin -c "create database \"$NAME\" owner \"$DBUSER\""
fi
