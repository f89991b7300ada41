#!/usr/bin/env python3
"""The Android steps of the Maven build, run by pom.xml in phase initialize.

1. Unpacks the classes of every AAR that maven-dependency-plugin copied to target/aars into
   target/classes, where kotlinc, javac and surefire find them.
2. Runs Debian's aapt over src/main/res and the libraries' default strings (target/library-res,
   which the libraries' composables look up, such as a text field's error message): the app's R
   (net.everycord.app.R) and target/resources.ap_, the resource package that Robolectric loads
   (src/test/resources/.../test_config.properties).
   The libraries of FULL_RES give aapt all their resources (target/library-full-res), and aapt
   writes their R classes (--extra-packages): media3-ui's PlayerView inflates its layouts.
3. Writes each other library's R class from the R.txt in its AAR, one unique id for each type and
   name; a string takes the id that aapt gave it in step 2.
4. Gathers the sources that take part into target/included-sources: src/main/java less the files
   that README.md lists under "Left out of the build".

usage: android_build.py PROJECT_DIR
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
# Libraries whose resources all go into the resource package (Debian's aapt compiles them).
FULL_RES = {'androidx.media3.ui'}

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
generated_r = os.path.join(target, 'generated-sources', 'r')
included = os.path.join(target, 'included-sources')
library_res = os.path.join(target, 'library-res')
library_full_res = os.path.join(target, 'library-full-res')


def unpack_aars():
    """Returns {package: R.txt text} for the AARs that have resources."""
    r_texts = {}
    aar_dir = os.path.join(target, 'aars')
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for member in jar.namelist():
                            if (not member.startswith('META-INF/') or member.startswith('META-INF/services/')
                                    or member.endswith('.kotlin_module')):
                                jar.extract(member, classes)
            if 'R.txt' in aar.namelist() and 'AndroidManifest.xml' in aar.namelist():
                if 'res/values/values.xml' in aar.namelist():
                    library_strings(ET.fromstring(aar.read('res/values/values.xml')))
                text = aar.read('R.txt').decode()
                package = re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1)
                if package in FULL_RES:
                    aar.extractall(os.path.join(library_full_res, package), [e for e in aar.namelist() if e.startswith('res/')])
                    continue
                if text.strip():
                    r_texts[package] = r_texts.get(package, '') + text
    return r_texts


strings = {}


def library_strings(values):
    """Keeps the default strings of one library's values.xml, the first of each name."""
    for string in values.findall('string'):
        strings.setdefault(string.get('name'), string)


def write_library_strings():
    os.makedirs(os.path.join(library_res, 'values'), exist_ok=True)
    root = ET.Element('resources')
    root.extend(strings[name] for name in sorted(strings))
    ET.ElementTree(root).write(os.path.join(library_res, 'values', 'strings.xml'), encoding='utf-8', xml_declaration=True)


def app_string_ids():
    """The string ids that aapt gave in the app's R."""
    with open(os.path.join(generated_r, 'net', 'everycord', 'app', 'R.java')) as f:
        text = f.read()
    section = re.search(r'class string \{(.*?)\}', text, re.S).group(1)
    return {name: int(value, 16) for name, value in re.findall(r'int (\w+)=(0x[0-9a-fA-F]+);', section)}


def write_library_r(r_texts):
    ids = {}

    parsed = {}
    for package, text in r_texts.items():
        entries, local_attrs = [], {}
        for line in text.splitlines():
            m = re.match(r'int(\[\])? (\w+) (\w+) (.*)$', line.strip())
            if not m:
                continue
            array, kind, name, value = m.groups()
            entries.append((bool(array), kind, name, value))
            if kind == 'attr' and not array:
                local_attrs[value.strip()] = name
            if kind != 'styleable':
                ids[(kind, name)] = None
        parsed[package] = (entries, local_attrs)

    kinds = sorted({k for k, _ in ids})
    counters = {}
    for kind, name in sorted(ids):
        n = counters.get(kind, 0)
        counters[kind] = n + 1
        # Kept in 0x7e.. so that no library id meets one of the app's 0x7f.. ids.
        ids[(kind, name)] = 0x7e000000 | ((kinds.index(kind) + 1) << 16) | n
    for name, value in app_string_ids().items():
        if ('string', name) in ids:
            ids[('string', name)] = value

    for package, (entries, local_attrs) in parsed.items():
        groups = {}
        for array, kind, name, value in entries:
            if array:
                values = []
                for v in re.findall(r'0x[0-9a-fA-F]+', value):
                    attr = local_attrs.get(v)
                    values.append(hex(ids[('attr', attr)]) if attr else v)
                line = f'public static final int[] {name} = {{ {", ".join(values)} }};'
            elif kind == 'styleable':
                line = f'public static final int {name} = {value};'
            else:
                line = f'public static int {name} = {hex(ids[(kind, name)])};'
            groups.setdefault(kind, []).append(line)
        out_dir = os.path.join(generated_r, *package.split('.'))
        os.makedirs(out_dir, exist_ok=True)
        with open(os.path.join(out_dir, 'R.java'), 'w') as f:
            f.write(f'package {package};\n\npublic final class R {{\n')
            for kind, lines in sorted(groups.items()):
                f.write(f'  public static final class {kind} {{\n')
                f.writelines(f'    {line}\n' for line in lines)
                f.write('  }\n')
            f.write('}\n')


def run_aapt():
    main = os.path.join(base, 'src', 'main')
    full = sorted(FULL_RES & set(os.listdir(library_full_res) if os.path.isdir(library_full_res) else []))
    extra = [arg for package in full for arg in ('-S', os.path.join(library_full_res, package, 'res'))]
    packages = ['--extra-packages', ':'.join(full)] if full else []
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', generated_r, *packages,
                    '-M', os.path.join(main, 'AndroidManifest.xml'), '-S', os.path.join(main, 'res'), '-S', library_res,
                    *extra, '-I', FRAMEWORK_RES, '-F', os.path.join(target, 'resources.ap_')],
                   check=True)


def left_out():
    """The file names listed in README.md's section "Left out of the build"."""
    with open(os.path.join(base, 'README.md')) as f:
        text = f.read()
    section = re.search(r'^## Left out of the build\n(.*?)(?=^## |\Z)', text, re.S | re.M)
    return set(re.findall(r'`([\w$.-]+\.(?:java|kt))`', section.group(1))) if section else set()


def gather_sources():
    names = left_out()
    source_root = os.path.join(base, 'src', 'main', 'java')
    shutil.rmtree(included, ignore_errors=True)
    seen = set()
    for folder, _, files in os.walk(source_root):
        for name in files:
            if name in seen and name in names:
                sys.exit(f'android_build.py: {name} stands twice under src/main/java; the left-out list names files by name')
            seen.add(name)
            if name in names:
                continue
            rel = os.path.relpath(os.path.join(folder, name), source_root)
            os.makedirs(os.path.dirname(os.path.join(included, rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), os.path.join(included, rel))
    unknown = names - seen
    if unknown:
        sys.exit(f'android_build.py: README.md leaves out files that are not there: {sorted(unknown)}')


shutil.rmtree(generated_r, ignore_errors=True)
shutil.rmtree(library_full_res, ignore_errors=True)
os.makedirs(generated_r)
r_texts = unpack_aars()
write_library_strings()
run_aapt()
write_library_r(r_texts)
gather_sources()
