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
start geo-gateway http://localhost:8091/ python3 stubs/geo-gateway/geo_gateway.py 8091
start map-server http://localhost:8092/ python3 -m http.server 8092 --bind 127.0.0.1 --directory stubs/map-server
start artemis https://localhost:8093/ python3 stubs/artemis/artemis_stub.py
start twin-region http://localhost:8094/ python3 stubs/twin-region/twin_region_stub.py
# basic-service signs every other program in; it writes its uploads under its working folder.
start basic-service http://localhost:8080/cas/ \
    bash -c "cd '$logs' && exec java -jar '$root/001_basic/target/basic-service-1.0.0-SNAPSHOT.jar'"

mvn -B test
