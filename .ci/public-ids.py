#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource src/main/res defines to the id the
first commit's R files give it (phone's R files win over uicommon's). Run before aapt."""
import os, re, xml.etree.ElementTree as ET

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
RES = os.path.join(ROOT, "src/main/res")
OLD = ["phone/tm/R.java", "phone/tm/R.3.java", "phone/tm/R.4.java", "uicommon/tm/R.java"]
VALUE_TYPES = {"string-array": "array", "integer-array": "array", "array": "array"}


def old_ids():
    ids = {}
    for f in OLD:
        text = open(os.path.join(ROOT, "src/main/java/com/huawei", f)).read()
        arrays, cls = {}, None
        for m in re.finditer(r"int\[\] (\w+) = \{([^}]*)\}", text):
            arrays[m.group(1)] = [int(v, 0) for v in m.group(2).split(",")]
        for line in text.splitlines():
            m = re.search(r"class (\w+)", line)
            if m and m.group(1) != "R":
                cls = m.group(1)
                continue
            for m in re.finditer(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line):
                name, value = m.group(1), int(m.group(2), 0)
                if cls == "styleable":  # Panel_handle = 2: attr handle has the id in Panel's entry 2
                    s = max((a for a in arrays if name.startswith(a + "_")), key=len)
                    ids.setdefault(("attr", name[len(s) + 1:]), arrays[s][value])
                elif cls:
                    ids.setdefault((cls, name), value)
    return ids


def defined():
    found = set()
    for d in sorted(os.listdir(RES)):
        kind = d.split("-")[0]
        for f in sorted(os.listdir(os.path.join(RES, d))):
            if kind != "values":
                found.add((kind, f.split(".")[0]))
            elif f.endswith(".xml") and f != "public.xml":
                for e in ET.parse(os.path.join(RES, d, f)).getroot():
                    if e.tag == "declare-styleable":
                        found.update(("attr", a.get("name")) for a in e if a.get("format") or len(a))
                    elif e.get("name"):
                        found.add((e.get("type") if e.tag == "item" else VALUE_TYPES.get(e.tag, e.tag), e.get("name")))
    return found


def main():
    ids, taken, lines = old_ids(), set(), []
    for t, n in sorted(defined()):
        i = ids.get((t, n))
        if i is not None and i not in taken:
            taken.add(i)
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, i))
    with open(os.path.join(RES, "values/public.xml"), "w") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "".join(lines) + "</resources>\n")


main()
