#!/usr/bin/env bash
# Builds every module, starts what the tests talk to (Elasticsearch, the stand-ins of stubs/,
# basic-service), runs all tests, and stops what it started.
set -euo pipefail
cd "$(dirname "$0")"
root=$(pwd)
logs=${LOGS:-$root/target/run-logs}
mkdir -p "$logs"
pids=()
cleanup() { for p in "${pids[@]}"; do kill "$p" 2>/dev/null || true; done; wait 2>/dev/null || true; }
trap cleanup EXIT

# start NAME URL COMMAND...: runs COMMAND in the background and waits until URL answers.
start() {
    local name=$1 url=$2; shift 2
    if curl -ks -o /dev/null "$url"; then echo "$name already runs at $url"; return 0; fi
    "$@" >"$logs/$name.log" 2>&1 &
    pids+=($!)
    for _ in $(seq 1 180); do
        curl -ks -o /dev/null "$url" && return 0
        kill -0 "${pids[-1]}" 2>/dev/null || break
        sleep 1
    done
    echo "$name did not start; its log:" >&2
    tail -n 50 "$logs/$name.log" >&2
    return 1
}

mvn -B install -DskipTests

start elasticsearch http://localhost:9200 \
    mvn -q -f stubs/elasticsearch/pom.xml compile exec:java -Dexec.args="$(mktemp -d)"

mvn -B test
