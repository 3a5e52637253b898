#!/bin/sh
# Makes the small playable files of the replacement server (stubs/server): a silent 2-second 64x48
# blue picture, as MP4 (video lessons, progressive stream) and as an MPEG-TS segment (the HLS link,
# which the server encrypts with AES-128 when it serves it). Audio lessons use a tone the server
# computes itself. Needs Debian's ffmpeg (apt-get install ffmpeg); the outputs are committed.
set -e
cd "$(dirname "$0")"
PIC="-f lavfi -i color=c=0x2a6fb0:size=64x48:rate=4:duration=2"
VID="-c:v libx264 -profile:v baseline -pix_fmt yuv420p -crf 45 -g 8 -bsf:v filter_units=remove_types=6 -map_metadata -1 -fflags +bitexact"
ffmpeg -y -loglevel error $PIC $VID -movflags +faststart lesson.mp4
ffmpeg -y -loglevel error $PIC $VID -f mpegts -muxdelay 0 -pat_period 5 -sdt_period 5 -pcr_period 500 seq_0.ts
