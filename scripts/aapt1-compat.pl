#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ directory in place so that aapt 1 (Debian's aapt) accepts
# what AGP/aapt2 allow. Idempotent. Usage: aapt1-compat.pl <res dir>
#   <id name="x"/>                          -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#   <attr name="android:foo" format="..."/> -> <attr name="android:foo"/>  ("Attribute ... has already been defined")
#   "@id/x" outside values/ (forward refs)  -> "@+id/x"                    ("No resource found that matches the given name")
#   <macro name="m">v</macro> + @macro/m    -> v inlined, macro dropped    ("Found tag macro where item is expected")
#   <dimen name="d">30%</dimen>             -> <item type="dimen" format="fraction">  ("Fraction types not allowed")
use strict;
use warnings;
use File::Find;

my $res = shift or die "usage: $0 <res dir>\n";
my (@values, @other);
find(sub {
    return unless -f && /\.xml$/;
    if ($File::Find::dir =~ m{/values[^/]*$}) { push @values, $File::Find::name } else { push @other, $File::Find::name }
}, $res);

sub slurp { local $/; open my $fh, '<', $_[0] or die "$_[0]: $!"; my $s = <$fh>; close $fh; $s }
sub spit  { open my $fh, '>', $_[0] or die "$_[0]: $!"; print $fh $_[1]; close $fh }

my %macro;
for my $f (@values) {
    my $s = slurp($f);
    while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 }
}
for my $k (keys %macro) {   # macros may name other macros
    for (1 .. 10) { last unless $macro{$k} =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge }
}
sub inline_macros { $_[0] =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1\n"}ge }

for my $f (@values) {
    my $s = slurp($f); my $o = $s;
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $s =~ s{<attr\b([^>]*)>}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>" }ge;
    $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    inline_macros($s);
    spit($f, $s) if $s ne $o;
}
for my $f (@other) {
    my $s = slurp($f); my $o = $s;
    $s =~ s{"\@id/}{"\@+id/}g;
    inline_macros($s);
    spit($f, $s) if $s ne $o;
}
