#!/usr/bin/env bash
# Levanta PostgreSQL (scripts/db.sh) y corre las pruebas de Maven contra esa base.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh
mvn -B test "$@"
