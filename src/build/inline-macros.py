#!/usr/bin/env python3
"""inline-macros.py <res dir>: replaces every @macro/name reference in the library's resources with the
macro's value and drops the <macro> definitions, for an aapt2 that predates macro resources."""
import os, re, sys
res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
values = {}
for p in files:
    values.update(dict(macro.findall(open(p, encoding='utf-8').read())))
ref = re.compile(r'@macro/([\w.]+)')
for _ in range(10):
    values = {k: ref.sub(lambda m: values[m.group(1)], v) for k, v in values.items()}
for p in files:
    text = open(p, encoding='utf-8').read()
    new = ref.sub(lambda m: values[m.group(1)], macro.sub('', text))
    if new != text:
        open(p, 'w', encoding='utf-8').write(new)
