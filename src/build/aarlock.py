import os, re, subprocess, sys, xml.etree.ElementTree as ET
REPO, NS = os.path.expanduser('~/.m2/repository'), '{http://maven.apache.org/POM/4.0.0}'
def vkey(v): return [(1, int(p), '') if p.isdigit() else (0, 0, p) for p in re.split(r'[.\-]', v)]
def clean(v): return v.strip('[]()').split(',')[0]
def txt(e, t, d=None):
    x = e.find(NS + t); return x.text.strip() if x is not None and x.text else d
CACHE = {}
def pom(g, a, v):
    if (g, a, v) in CACHE: return CACHE[g, a, v]
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"; p = os.path.join(REPO, rel)
    if not os.path.exists(p):
        if subprocess.run(['mvn', '-q', 'dependency:get', '-Dtransitive=false', f'-Dartifact={g}:{a}:{v}:pom'], capture_output=True).returncode:
            print(f'not served: {g}:{a}:{v}', file=sys.stderr); CACHE[g, a, v] = None; return None
    root = ET.parse(p).getroot(); deps, cons = [], []
    props = {'project.version': v, 'pom.version': v}
    pe = root.find(NS + 'properties')
    for e in (list(pe) if pe is not None else []):
        props[e.tag.replace(NS, '')] = (e.text or '').strip()
    def val(e, t, d=None):
        x = txt(e, t, d)
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), x) if x else x
    dm = root.find(NS + 'dependencyManagement')
    for d in (dm.iter(NS + 'dependency') if dm is not None else []):
        dv = val(d, 'version')
        if dv and '${' not in dv and val(d, 'scope') != 'import': cons.append((val(d, 'groupId'), val(d, 'artifactId'), clean(dv)))
    ds = root.find(NS + 'dependencies')
    for d in (ds.findall(NS + 'dependency') if ds is not None else []):
        dv = val(d, 'version')
        if val(d, 'scope', 'compile') in ('test', 'provided', 'system') or val(d, 'optional') == 'true': continue
        if not dv or dv == 'unspecified' or '${' in dv: continue
        deps.append((val(d, 'groupId'), val(d, 'artifactId'), clean(dv)))
    CACHE[g, a, v] = (txt(root, 'packaging', 'jar'), deps, cons); return CACHE[g, a, v]
sel, forced, roots = {}, set(), []
for r in sys.argv[1:]:
    g, a, v = r.rstrip('!').split(':'); roots.append((g, a)); sel[g, a] = v
    if r.endswith('!'): forced.add((g, a))
def bump(k, v):
    if k not in forced and (k not in sel or vkey(v) > vkey(sel[k])) and pom(*k, v): sel[k] = v; return True
    return False
changed = True
while changed:
    changed, seen, stack, cons = False, set(), list(roots), {}
    while stack:
        k = stack.pop()
        if k in seen: continue
        seen.add(k); _, deps, cs = pom(*k, sel[k])
        for g, a, v in cs:
            if vkey(v) > vkey(cons.get((g, a), '0')): cons[g, a] = v
        for g, a, v in deps: changed |= bump((g, a), v); stack.append((g, a))
    for k in seen:
        if k in cons: changed |= bump(k, cons[k])
X = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
for g, a in sorted(seen):
    aar = pom(g, a, sel[g, a])[0] == 'aar'
    if pom(g, a, sel[g, a])[0] == 'pom': continue
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{sel[g, a]}</version>' + ('<type>aar</type>' if aar else '') + f'{X}</dependency>')
