#!/usr/bin/env bash
# Levanta PostgreSQL (scripts/db.sh) y corre el ejemplo de uso de la libreria
# (src/test/java/.../ejemplo/Ejemplo.java) con los productos de src/test/resources/ejemplo.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh
mvn -q -B test-compile exec:exec "$@"
