#!/usr/bin/env python3
# Regenerates src/main/res/values/public.xml and ids.xml: pins every resource that src/main/res
# defines (plus the libraries' ones named by the hand-kept R.java files) to its id in R.java.
import os, re, glob
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = root + '/src/main/res'
def parse_r(path):
    out, t = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m: t = m.group(1); continue
        m = re.search(r'public static int (\w+)\s*=\s*(\d+);', line)
        if m and t not in ('attr', 'anim', 'styleable'): out[(t, m.group(1))] = int(m.group(2))
    return out
app = parse_r(root + '/src/main/java/evtelor/tnt/R.java')
libs = {}
for p in ('androidx/recyclerview/R.java', 'coil/base/R.java'): libs.update(parse_r(root + '/src/main/java/' + p))
defined = {}  # (type, rname) -> real name
for d in os.listdir(res):
    base = d.split('-')[0]
    for f in glob.glob(res + '/' + d + '/*'):
        n = os.path.basename(f).split('.')[0]
        if base != 'values': defined[(base, n)] = n
        if f.endswith('.xml'):
            s = open(f, encoding='utf-8').read()
            for i in re.findall(r'@\+id/([\w.]+)', s): defined[('id', i)] = i
            if base == 'values' and not f.endswith(('public.xml', 'ids.xml')):
                for t, n in re.findall(r'<(color|string|style|dimen|string-array|integer|bool)\s+name="([^"]+)"', s):
                    t = 'array' if t == 'string-array' else t
                    defined[(t, n.replace('.', '_'))] = n
                for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', s): defined[(t, n)] = n
                for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', s): defined[(t, n)] = n
pins = []
for (t, n), v in sorted(app.items(), key=lambda kv: kv[1]):
    if (t, n) in defined: pins.append((t, defined[(t, n)], v))
for (t, n), v in sorted(libs.items(), key=lambda kv: kv[1]): pins.append((t, n, v))
with open(res + '/values/public.xml', 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Keeps each resource at its id in the hand-kept R.java files. -->\n<resources>\n')
    for t, n, v in pins: o.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v))
    o.write('</resources>\n')
with open(res + '/values/ids.xml', 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n, v in pins:
        if t == 'id': o.write('    <item type="id" name="%s" />\n' % n)
    o.write('</resources>\n')
missing = sorted(set(t for t, n, v in pins))
print('pinned %d; types %s' % (len(pins), missing))
