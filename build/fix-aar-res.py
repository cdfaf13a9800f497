#!/usr/bin/env python3
"""Makes a library's res/values/values.xml (and its layouts) readable by Debian's aapt (API 29 framework): newer
framework attributes become plain attrs, <macro> values are put in where they are used, and
android: attrs lose a format that aapt rejects."""
import re, sys
p = sys.argv[1]
s = open(p, encoding='utf-8').read()
s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
s = s.replace('<id name=', '<item type="id" name=')
s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', s)
macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
for _ in range(3):
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
open(p, 'w', encoding='utf-8').write(s)
import glob, os
for lay in glob.glob(os.path.join(os.path.dirname(os.path.dirname(p)), 'layout*', '*.xml')):
    t = open(lay, encoding='utf-8').read()
    u = t.replace('"@id/', '"@+id/')
    if u != t:
        open(lay, 'w', encoding='utf-8').write(u)
