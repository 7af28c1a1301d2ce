#!/usr/bin/env python3
"""Copies the sources the build compiles into <target>/java-src: src/main/java less the paths that
left-out.txt lists, plus every stubs/<name>/ folder. Writes <target>/r-packages.txt, the packages whose
code uses an R class, for aapt2's --extra-packages.

left-out.txt: one path or pattern a line, relative to src/main/java, then `#` and the reason.
A path names a file or a whole folder; `*` matches within one folder, `**` across folders."""
import os, re, sys, shutil

root = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
target = sys.argv[1]
os.makedirs(os.path.join(target, 'java-src'), exist_ok=True)
src, out = os.path.join(root, 'src/main/java'), os.path.join(target, 'java-src')

def rx(p):
    p = p.rstrip('/')
    s = re.escape(p).replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.compile(s + '(/.*)?$')

rules = []
for line in open(os.path.join(root, 'left-out.txt'), encoding='utf-8'):
    p = line.split('#', 1)[0].strip()
    if p:
        rules.append([p, rx(p), 0])

wanted = {}
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        hit = [r for r in rules if r[1].match(rel)]
        for r in hit:
            r[2] += 1
        if not hit and f.endswith(('.kt', '.java')):
            wanted[rel] = os.path.join(d, f)
stubs = os.path.join(root, 'stubs')
for name in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
    base = os.path.join(stubs, name)
    for d, _, files in os.walk(base):
        for f in files:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(d, f), base)
                if rel in wanted:
                    sys.exit(f'stubs/{name}/{rel} stands twice: it is also in src/main/java')
                wanted[rel] = os.path.join(d, f)
for p, _, n in rules:
    if n == 0:
        print(f'left-out.txt: {p} matches no file', file=sys.stderr)

for d, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), out)
        if rel not in wanted:
            os.remove(os.path.join(d, f))
for rel, path in wanted.items():
    dst = os.path.join(out, rel)
    if not os.path.exists(dst) or open(dst, 'rb').read() != open(path, 'rb').read():
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(path, dst)

pkgs = set()
for path in wanted.values():
    text = open(path, encoding='utf-8', errors='replace').read()
    pkgs.update(re.findall(r'^import\s+([\w.]+)\.R\b\s*;?\s*$', text, re.M))
    pkgs.update(re.findall(r'(?<![\w.])((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]\w*\.', text))
    own = re.search(r'^package\s+([\w.]+)', text, re.M)
    if own and re.search(r'(?<![\w.])R\.(?:string|id|layout|color|drawable|dimen|style|styleable|attr|anim|mipmap|array|bool|integer|raw|xml|plurals|font|animator|menu)\b', text):
        pkgs.add(own.group(1))
with open(os.path.join(target, 'r-packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(pkgs)) + '\n')
print(f'prepare-sources: {len(wanted)} source files, {len(pkgs)} R packages')
