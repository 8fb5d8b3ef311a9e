#!/usr/bin/env python3
"""Stand-in for the workflow (Flowable) service that workflow-client (021_workflow) calls (port 8095).

No workflow server is part of this repository. This one answers the calls of WorkFlowClient that the
README example makes, under <context-path>/resource/workflow (any context path):
  POST /resource/workflow/process/{definitionId}?name=..  -> starts an instance with one open task;
                                                              answers the instance id (text)
  POST /resource/workflow/assign/{instanceId}  JSON list   -> gives the instance's open task to the
                                                              assignees (one task each)
  GET  /resource/workflow/tasks?definitionId=..&assignee=.. -> open tasks (WorkflowDto list), filtered
Instances and tasks live in memory only. Python 3 standard library only.
Run: python3 stubs/workflow/workflow.py [port]
"""
import json
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

PREFIX = "/resource/workflow/"
INSTANCES = {}  # instance id -> {"id", "definitionId", "name"}
TASKS = []      # open tasks as WorkflowDto dicts
LOCK = threading.Lock()


def start(definition_id, name):
    instance_id = uuid.uuid4().hex
    with LOCK:
        INSTANCES[instance_id] = {"id": instance_id, "definitionId": definition_id, "name": name}
        TASKS.append(task(INSTANCES[instance_id], None))
    return instance_id


def task(instance, assignee):
    return {
        "id": uuid.uuid4().hex,
        "name": instance["name"] or instance["definitionId"],
        "processDefinitionId": instance["definitionId"],
        "processInstanceId": instance["id"],
        "assignee": assignee,
        "createTime": int(time.time() * 1000),
    }


def assign(instance_id, assignees):
    """Replaces the instance's open tasks by one task per assignee; False if no such instance."""
    with LOCK:
        instance = INSTANCES.get(instance_id)
        if instance is None:
            return False
        TASKS[:] = [t for t in TASKS if t["processInstanceId"] != instance_id]
        TASKS.extend(task(instance, a) for a in (assignees or [None]))
        return True


def tasks(definition_id, assignee):
    with LOCK:
        return [t for t in TASKS
                if (definition_id is None or t["processDefinitionId"] == definition_id)
                and (assignee is None or t["assignee"] == assignee)]


class Handler(BaseHTTPRequestHandler):
    def _send(self, status, body, content_type="application/json;charset=UTF-8"):
        data = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def _route(self):
        parts = urlsplit(self.path)
        at = parts.path.find(PREFIX)
        rest = parts.path[at + len(PREFIX):] if at >= 0 else None
        query = {k: v[0] for k, v in parse_qs(parts.query).items()}
        return rest, query

    def do_POST(self):
        rest, query = self._route()
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        if rest and rest.startswith("process/") and rest.count("/") == 1:
            return self._send(200, start(unquote(rest.split("/")[1]), query.get("name")), "text/plain;charset=UTF-8")
        if rest and rest.startswith("assign/") and rest.count("/") == 1:
            try:
                assignees = json.loads(raw) if raw else None
            except ValueError:
                return self._send(400, json.dumps({"message": "invalid json"}))
            if not assign(rest.split("/")[1], assignees):
                return self._send(404, json.dumps({"message": "no such process instance"}))
            return self._send(200, "", "text/plain")
        return self._send(404, json.dumps({"message": "not found"}))

    def do_GET(self):
        rest, query = self._route()
        if rest == "tasks":
            return self._send(200, json.dumps(tasks(query.get("definitionId"), query.get("assignee")), ensure_ascii=False))
        return self._send(404, json.dumps({"message": "not found"}))

    def log_message(self, fmt, *args):
        sys.stderr.write("workflow: " + fmt % args + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8095
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
