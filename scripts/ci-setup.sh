#!/usr/bin/env bash
# What CI (and a new machine) runs before `mvn test`: the Debian packages the build calls.
set -euo pipefail
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q --no-install-recommends aapt android-framework-res unzip perl
